/*
 * Lists attached PDFs in a RecyclerView, one row per name, each with a delete icon that reports
 * the row position to a RemoveUploadedPdfListener. The item count comes from list, while the text
 * comes from listName, so listName needs at least as many entries as list. The constructor's
 * listener is copied into removeListener when view holders are created.
 */
package upload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.simplycash.R
import java.io.File

class PdfAttachmentAdapter(
    private var removeUploadedPdf: RemoveUploadedPdfListener,
    private val list: List<File>,
    private val listName: List<String>,
    ) : RecyclerView.Adapter<PdfAttachmentAdapter.PdfViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, which always runs before a bound row can be clicked.
     */
    lateinit var removeListener: RemoveUploadedPdfListener

    inner class PdfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView = itemView.findViewById(R.id.uploadedPdfNameTV)
        var deleteButton: ImageView = itemView.findViewById<View>(R.id.deletePdf) as ImageView
    }

    private fun onDeleteClicked(position: Int, view: View){
        removeListener.onRemove(position)
    }

    override fun onBindViewHolder(holder: PdfViewHolder, position: Int) {
        holder.nameText.text = listName[position].toString()

        // The position is captured at bind time, so after an item is removed the adapter must be
        // notified for later rows to rebind with correct indices.
        holder.deleteButton.setOnClickListener {
            onDeleteClicked(position,it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder {
        val viewItems = LayoutInflater.from(parent.context).inflate(R.layout.ui_attachedment_pdf, parent, false)
        removeListener = removeUploadedPdf
        return PdfViewHolder(viewItems)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface RemoveUploadedPdfListener{
        fun onRemove(position: Int)
    }
}

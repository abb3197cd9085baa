/*
 * Shows important notices in a RecyclerView, one card per entry, where each entry is a JSON object
 * serialized as a String. Every bind parses the entry again and fills in the card header and
 * section header. A tap opens ImportantNoticeDetailActivity with the header, the section header
 * and the message.
 */
package app.notice.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.screens.help.ImportantNotice.ImportantNoticeDetailActivity
import org.json.JSONObject

class ImportantNoticeAdapter(private val context: Context, list: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var noticeListDate: ArrayList<String> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_important_notice_child, parent, false
        )
        return ChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChildViewHolder) {
            // Throws JSONException if an entry is not valid JSON. Missing keys come back from
            // optString as empty strings, so a card with no card_header just shows blank text.
            val modelClass = JSONObject(noticeListDate[position].toString())

            holder.titleTv.text = modelClass.optString("card_header")
            holder.sectionHeaderTv.text = modelClass.optString("section_header")
            holder.itemView.setOnClickListener {
                // The adapter's context must be an Activity, otherwise this cast throws when the
                // card is tapped.
                val activity = context as Activity
                val header = modelClass.optString("card_header")
                val title = modelClass.optString("section_header")
                val description = modelClass.optString("section_message")
                ImportantNoticeDetailActivity.start(activity, header, title, description)
            }
        }
    }


    override fun getItemCount(): Int = noticeListDate.size

    inner class ChildViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var titleTv: TextView = itemView.findViewById<TextView>(R.id.card_TitleTv)
        var sectionHeaderTv: TextView = itemView.findViewById<TextView>(R.id.section_headerTv)
    }
}

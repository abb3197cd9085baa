package pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import java.io.File
import java.io.IOException

/**
 * One page of a PDF file per pager page, each drawn to a bitmap by [PdfRenderer] at the width of the
 * screen. [fileName] is a file in the app's cache directory (where the remote pager downloads to) or
 * an absolute path. A file that cannot be opened gives an adapter with no pages.
 */
class PdfPagerAdapter(private val context: Context, fileName: String) : RemotePdfHandler() {

    private var descriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null
    private val bitmaps = HashMap<Int, Bitmap>()

    init {
        val file = if (fileName.startsWith("/")) File(fileName) else File(context.cacheDir, fileName)
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(descriptor!!)
        } catch (e: IOException) {
            Log.e("PdfPagerAdapter", "cannot open $file", e)
            closeQuietly()
        } catch (e: SecurityException) {
            Log.e("PdfPagerAdapter", "cannot open $file", e)
            closeQuietly()
        }
    }

    override fun getCount(): Int = renderer?.pageCount ?: 0

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun getItemPosition(item: Any): Int = if (renderer == null) POSITION_NONE else POSITION_UNCHANGED

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        pageBitmap(position)?.let { imageView.setImageBitmap(it) }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
        bitmaps.remove(position)?.recycle()
    }

    override fun release() {
        for (bitmap in bitmaps.values) {
            bitmap.recycle()
        }
        bitmaps.clear()
        closeQuietly()
        notifyDataSetChanged()
    }

    /**
     * Draws page [position] on white at the screen width, keeping the page's aspect ratio.
     */
    private fun pageBitmap(position: Int): Bitmap? {
        bitmaps[position]?.let { return it }
        val pdf = renderer ?: return null
        val page = pdf.openPage(position)
        try {
            val width = context.resources.displayMetrics.widthPixels.coerceAtLeast(1)
            val height = (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmaps[position] = bitmap
            return bitmap
        } finally {
            page.close()
        }
    }

    private fun closeQuietly() {
        try {
            renderer?.close()
        } catch (e: IllegalStateException) {
            // already closed
        }
        renderer = null
        try {
            descriptor?.close()
        } catch (e: IOException) {
            // nothing left to free
        }
        descriptor = null
    }
}

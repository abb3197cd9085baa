package pdf

import androidx.viewpager.widget.PagerAdapter

/**
 * A pager adapter over the pages of a PDF document that holds the document open until [release].
 */
abstract class RemotePdfHandler : PagerAdapter() {

    /**
     * Closes the document and frees the pages drawn so far; the adapter shows nothing afterwards.
     */
    abstract fun release()
}

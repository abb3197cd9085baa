package app.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard opens or closes over an activity's content: the keyboard counts as
 * open while the window's visible frame is shorter than its root view by more than 15%.
 */
object KeyboardWatcher {

    private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

    /**
     * The listener hears each change, not the starting state. A null activity watches nothing.
     */
    @JvmStatic
    fun watch(activity: Activity?, listener: (Boolean) -> Unit): KeyboardSubscription {
        val content = activity?.findViewById<View>(android.R.id.content)
            ?: return object : KeyboardSubscription {
                override fun unsubscribe() {}
            }
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private val frame = Rect()
            private var open = isOpen()

            private fun isOpen(): Boolean {
                content.getWindowVisibleDisplayFrame(frame)
                val rootHeight = content.rootView.height
                return rootHeight - frame.bottom > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO
            }

            override fun onGlobalLayout() {
                val nowOpen = isOpen()
                if (nowOpen != open) {
                    open = nowOpen
                    listener(nowOpen)
                }
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return object : KeyboardSubscription {
            override fun unsubscribe() {
                content.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        }
    }
}

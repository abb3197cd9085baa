/*
 * Shows a themed maintenance dialog with a title, a message and an optional button that opens the
 * app's store page. Pressing back closes the dialog and also finishes the host activity.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.ralnenor.simplycash.R

class MaintenanceDialog(
    activityM: Activity, title: String, message: String,
    showUpdateButton: Boolean,
    themeResId: Int
) : Dialog(activityM, themeResId) {

    private var activity: Activity? = null
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_maintainence_layout)
        activity = activityM
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvMessage).text = message
        // GONE removes the button's space; its click listener is still set but cannot fire.
        if (!showUpdateButton) {
            findViewById<Button>(R.id.updateButton).visibility = View.GONE
        }
        findViewById<Button>(R.id.updateButton).setOnClickListener {
            openMarketPage()
            dismiss()
        }
    }

    private fun openMarketPage() {
        // Uses the same store link as the update dialog, the app's package on the market scheme,
        // and shows a toast when no app can open it.
        val uri = Uri.parse("market://details?id=" + (activity?.packageName))
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity?.startActivity(goToMarket)
        } catch (urlEx: ActivityNotFoundException) {
                Toast.makeText(activity!!, " unable to find market app", Toast.LENGTH_LONG).show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        activity?.finish()
    }

}

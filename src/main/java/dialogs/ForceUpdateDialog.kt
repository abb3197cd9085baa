/*
 * Builds a non-cancelable dialog asking the user to update the app, with a title and a bulleted
 * list of points built in code. The init block fills the layout, adds one row per list entry and
 * sets whether the later option shows. It also wires the update button to open the app's store
 * page before dismissing.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.ralnenor.simplycash.R

class ForceUpdateDialog(
    activityM: Activity, title: String, list: List<String>?,
    showLaterOption: Boolean,
    themeResId: Int
) : Dialog(activityM, false, null as android.content.DialogInterface.OnCancelListener?) {

    private var activity: Activity? = null

    init {
        setContentView(R.layout.activity_force_update)
        activity = activityM
        findViewById<AppCompatTextView>(R.id.titleForceUpdate).text = title
        // list must not be null; an empty list adds no rows.
        val llArray = ArrayList<LinearLayout>(list!!.size)
        for (index in list.indices) {
            // Each entry becomes a horizontal row of a dot image followed by its text, appended to
            // pointersLL in list order.
            val row = LinearLayout(context)
            row.let { itView ->
                itView.orientation = LinearLayout.HORIZONTAL
                itView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            val iv = ImageView(context)
            val dotParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins are in pixels, not density-independent units: 15 above and 5 to the right of
            // the dot.
            dotParams.setMargins(0, 15, 5, 0)
            iv.layoutParams = dotParams
            iv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_dot))
            row.addView(iv)
            val tv = TextView(context)
            tv.text = list[index]
            row.addView(tv)
            findViewById<LinearLayout>(R.id.pointersLL).let { llV ->
                llV.orientation = LinearLayout.VERTICAL
                llV.gravity = Gravity.START
            }
            findViewById<LinearLayout>(R.id.pointersLL).addView(row)
            llArray.add(row)
        }
        if (showLaterOption) {
            findViewById<AppCompatTextView>(R.id.updateLaterTv).visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the hidden link's space, so the layout does not shift between the
            // two modes.
            findViewById<AppCompatTextView>(R.id.updateLaterTv).visibility = View.INVISIBLE
        }
        findViewById<AppCompatTextView>(R.id.updateLaterTv).setOnClickListener {
            this.dismiss()
        }
        findViewById<AppCompatButton>(R.id.updateNowForceUpdateBtn).setOnClickListener {
            openMarketPage()
            dismiss()
        }
    }

    private fun openMarketPage() {
        // The market scheme targets this app's own package; if no app handles it, a toast is shown
        // and the dialog still dismisses.
        val uri = Uri.parse("market://details?id=" + (activity?.packageName))
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity?.startActivity(goToMarket)
        } catch (urlEx: ActivityNotFoundException) {
            Toast.makeText(activity!!, " unable to find market app", Toast.LENGTH_LONG).show()
        }
    }
}

package app.inject.profile

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ralnenor.simplycash.data.local.IntroPreferences

/**
 * Tells the user that the app reads the device's advertising ID. LoginFragment shows it while
 * IntroPreferences.dialogShowStatus is true; pressing OK stores false, so it is shown until the
 * user has acknowledged it once.
 */
class AdIdDialog() : DialogFragment() {

    // The fragment manager re-creates the dialog through the no-argument constructor, so the host
    // is the activity the dialog is attached to; the caller's activity is that same activity.
    constructor(hostActivity: Activity) : this()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hostActivity = requireActivity()
        return AlertDialog.Builder(hostActivity)
            .setTitle("Advertising ID")
            .setMessage(
                "This app reads your device's advertising ID to attribute app installs and " +
                        "measure campaigns. You can reset it or opt out of ad personalisation " +
                        "in your device settings."
            )
            .setPositiveButton(android.R.string.ok) { _, _ ->
                IntroPreferences(hostActivity).dialogShowStatus = false
            }
            .create()
    }
}

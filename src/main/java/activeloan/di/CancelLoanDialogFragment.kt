/*
 * Shows a loan-cancellation dialog whose title and inner message are HTML strings and whose OK
 * button opens an email composer with the LAN number in the subject. The caller supplies the text
 * through setDialogArguments. The values live only in fields, so they must be set before
 * onViewCreated runs setupViews, and they are not restored if the system recreates the fragment.
 */
package activeloan.di

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.ralnenor.simplycash.R
import kotlinx.android.synthetic.main.fragment_cancel_loan_confirmation_dialog.*

class CancelLoanDialogFragment : DialogFragment() {

    // Written only by setDialogArguments; nothing else sets these fields.
    private var dialogMessage: String? = null
    private var innerDialogMessage: String? = null
    private var lanNumber: String? = null
    private var emailId: String? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cancel_loan_confirmation_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {

        // A null or empty title leaves loanDetailTitle with its layout text; otherwise the HTML is
        // rendered in compact mode on API 24 and above, and with the one-argument form below it.
        if (dialogMessage != null && dialogMessage != "") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                loanDetailTitle.text =
                    Html.fromHtml(dialogMessage!!, Html.FROM_HTML_MODE_COMPACT)
            } else {
                loanDetailTitle.text = Html.fromHtml(dialogMessage!!)
            }
        }
        // If innerDialogMessage is null, for example after the system recreates the fragment, the
        // inner message keeps the text from the layout.
        if (innerDialogMessage != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                innerpopUpScreenMessageTv.text =
                    Html.fromHtml(innerDialogMessage!!, Html.FROM_HTML_MODE_COMPACT)
            } else {
                innerpopUpScreenMessageTv.text = Html.fromHtml(innerDialogMessage!!)
            }
        }

        okButton.setOnClickListener {
            try {
                val intent =
                    Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with a bare mailto: URI limits the handlers to apps that take
                // email.
                intent.data = Uri.parse("mailto:")
                // A recipient is added only when emailId is non-blank, so a missing address opens
                // the composer with an empty To field.
                emailId?.takeIf { it.isNotBlank() }?.let {
                    intent.putExtra(
                        Intent.EXTRA_EMAIL, arrayOf(
                            it
                        )
                    )
                }
                // The string template prints null when lanNumber was never set, giving a subject
                // ending in "LAN Number null".
                intent.putExtra(Intent.EXTRA_SUBJECT, "Regarding Loan Cancellation – LAN Number $lanNumber")
                // Throws ActivityNotFoundException when no app handles the intent, which the catch
                // below turns into a toast.
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // cannot send email for some reason
                Toast.makeText(activity, "There are no email client installed on your device.", Toast.LENGTH_SHORT).show()
            }

        }
    }

    // Must run before the view is created: setupViews reads the fields once, so later calls change
    // the fields but not the text already shown.
    fun setDialogArguments(
        lanNumber: String,
        dialogMessage: String,
        innerDialogMessage: String,
        emailIdd:String
    ) {
        this.lanNumber = lanNumber
        this.dialogMessage = dialogMessage
        this.innerDialogMessage = innerDialogMessage
        emailId = emailIdd
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

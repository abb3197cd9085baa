package account

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.ralnenor.simplycash.R
import app.resources2.ViewIds

/**
 * Dialog that shows the account verification message to the user.
 */

class AccountVerifyDialog : DialogFragment() {

    /**
     * Empty until setData() is called. Kept in the arguments, so a dialog the fragment manager
     * re-creates shows it again. init() reads it once, so a later setData() does not change text
     * already shown.
     */
    private val message get() = arguments?.getString("message").orEmpty()
    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog re-created by the fragment manager has lost the listener its caller set; the
        // callers set their host activity, so the re-created host takes its place.
        if (listener == null) listener = activity as? Listener
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ui_dialog_account_verify_message, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Copied to a local so the null check smart-casts. The dialog property itself is nullable.
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height in dp, converted to pixels so the dialog's physical height stays the same on
            // every screen density. Width fills the window.
            val height = (350 * resources.displayMetrics.density).toInt()
            dialog.window?.setLayout(width, height)
            dialog.window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        val messageTv = requireView().findViewById<AppCompatTextView>(ViewIds.messageTv)
        messageTv.text = if (message.isNotEmpty()) message else ""

        val cancelTv = requireView().findViewById<AppCompatTextView>(ViewIds.cancelTv)
        // INVISIBLE keeps the button's space in the layout, so the OK button does not shift
        // position.
        cancelTv.visibility = View.INVISIBLE
        requireView().findViewById<AppCompatTextView>(ViewIds.okTv).setOnClickListener { okTv -> onOkClicked(okTv) }
        requireView().findViewById<AppCompatTextView>(ViewIds.cancelTv).setOnClickListener { cancelTv -> onCancelClicked(cancelTv) }
    }

    private fun onOkClicked(okTv: View?) {
        // The listener is notified before dismissal. With no listener set, the click only
        // dismisses.
        listener?.onOk()
        dialog?.dismiss()
    }

    private fun onCancelClicked(cancelTv: View?) {
        listener?.onCancel()
        dialog?.dismiss()
    }

    /**
     * Only message is kept. It must be set before the view is created to appear.
     */
    fun setData(accountHolderName: Int, beneficiaryName: Int, message: String) {
        arguments = Bundle().apply { putString("message", message) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onOk()
        fun onCancel()
    }
}

/*
 * Shows a yes/no dialog with no title bar and a transparent background, reports the choice to a
 * PasswordConfirmListener and then dismisses itself. Lifecycle order matters: onCreateDialog
 * removes the title, onCreateView inflates the layout, onViewCreated wires the two click handlers,
 * and onStart sizes and centres the window. If no listener has been set, a click only dismisses
 * the dialog.
 */
package upload

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.resources2.ViewIds
import com.ralnenor.simplycash.R

class PasswordConfirmDialog : DialogFragment(){
    private var listener: PasswordConfirmListener? = null

    /**
     * requireView throws if there is no view yet, which is why this runs from onViewCreated.
     */
    private fun init(){
        requireView().findViewById<AppCompatTextView>(ViewIds.yesPassword).setOnClickListener {
            onYesClicked(it)
        }
        requireView().findViewById<AppCompatTextView>(ViewIds.noPassword).setOnClickListener {
            onNoClicked(it)
        }
    }

    /**
     * The listener is notified before the dialog closes, so its callback runs while the fragment
     * is still shown.
     */
    private fun onYesClicked(view: View) {
        listener?.onYes()
        dialog?.dismiss()
    }

    private fun onNoClicked(view: View) {
        listener?.onNo()
        dialog?.dismiss()
    }

    /**
     * The listener lives only in this field and is not saved in the instance state, so a recreated
     * dialog needs it set again.
     */
    fun setListener(listener: PasswordConfirmListener){
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to come before any content is attached to the window, which is why it
        // runs here, before the fragment's view is set.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )  = inflater.inflate(R.layout.dialog_passwordconf_ui,container,false)


    override fun onStart() {
        super.onStart()
        // setLayout takes raw pixels, so 700 is a pixel width and does not scale with screen
        // density.
        val width = 700
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)

        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // No-op.
    fun setDimensions(width: Int, height: Int) {}


    interface PasswordConfirmListener{
        fun onYes()
        fun onNo()
    }
}

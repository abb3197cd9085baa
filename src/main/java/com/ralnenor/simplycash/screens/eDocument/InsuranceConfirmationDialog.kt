/*
 * Asks the user whether to proceed with or without insurance, and reports the choice through a
 * listener. Callers should call setData and setInsuranceConfirmationListener before showing it.
 * Those values live only in this instance's fields, not in fragment arguments. Each of the three
 * buttons notifies the listener, if one is set, and then dismisses the dialog. onCreateDialog
 * drops the title, onCreateView inflates the layout, onViewCreated binds texts and clicks through
 * init, and onStart sizes and centres the window.
 */
package com.ralnenor.simplycash.screens.eDocument

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.ralnenor.simplycash.R

class InsuranceConfirmationDialog : DialogFragment() {

    /**
     * These fields default to 0 and empty strings, and they stay that way if setData is never
     * called.
     */
    var appId = 0
    var applicantId = 0
    var dialogTitle = ""
    var point1 = ""
    var point2 = ""

    var listener: InsuranceConfirmationListener? = null

    fun setInsuranceConfirmationListener(listener: InsuranceConfirmationListener) {
        this.listener = listener
    }

    fun setData(
        appId: Int,
        applicantId: Int,
        dialogTitle: String,
        point1: String,
        point2: String
    ) {
        this.appId = appId
        this.applicantId = applicantId
        this.dialogTitle = dialogTitle
        this.point1 = point1
        this.point2 = point2
    }

    /**
     * requireView throws before the view exists, which is why init is called from onViewCreated
     * and not earlier.
     */
    private fun init() {

        requireView().findViewById<AppCompatTextView>(R.id.dialogTitleTv).text = dialogTitle
        requireView().findViewById<AppCompatTextView>(R.id.point1Tv).text = point1
        requireView().findViewById<AppCompatTextView>(R.id.point2Tv).text = point2
        // The listener is called before dismiss. With no listener set, the click only closes the
        // dialog.
        requireView().findViewById<Button>(R.id.proceedWithInsuranceBtn).setOnClickListener {
            listener?.onYesWantInsuranceClicked()
            dialog?.dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.proceedWithOutInsuranceBtn)
            .setOnClickListener {
                listener?.onNoWithoutInsuranceClicked()
                dialog?.dismiss()
            }
        requireView().findViewById<ImageView>(R.id.clossDialog).setOnClickListener {
            listener?.onCancelDialogCalled()
            dialog?.dismiss()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature must run before any content is added to the window, so it is done on
            // the freshly created dialog.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_insuranceconfirm_ui, container, false)
    }


    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            // setLayout takes pixels, so the width is 700 px whatever the screen density, while
            // the height wraps the content.
            val width = 700;
            val height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.window?.setLayout(width, height);
            dialog.window?.setGravity(Gravity.CENTER)
            // A transparent window background leaves only the inflated layout visible around the
            // content.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * One callback for each button: proceed with insurance, proceed without it, and close.
     */
    interface InsuranceConfirmationListener {
        fun onYesWantInsuranceClicked()
        fun onNoWithoutInsuranceClicked()
        fun onCancelDialogCalled()

    }

}

/*
 * Shows a dialog that offers to proceed with or without insurance and picks the without-insurance
 * option on its own after ten seconds. The caller passes text through setData and a listener
 * through setInsuranceTimerListener before showing it, since point1 is read when the view is
 * created. Both buttons cancel the countdown, notify the listener if one is set, and dismiss the
 * dialog. When time runs out, the timer clicks the without-insurance button, so that path runs the
 * same code.
 */
package com.ralnenor.simplycash.screens.eDocument

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.resources2.ViewIds
import com.ralnenor.simplycash.R

class InsuranceTimeoutDialog : DialogFragment() {

  var listener: InsuranceTimerListener? = null

  private var timer: CountDownTimer? = null

  var appId = 0
  var applicantId:Int = 0
  var point1: String = ""

  /**
   * Called from onViewCreated, so requireView does not throw here.
   */
  private fun init() {
    requireView().findViewById<AppCompatTextView>(ViewIds.point1Tv).text = point1

    requireView().findViewById<Button>(ViewIds.proceedWithInsuranceBtn).setOnClickListener {
      timer?.cancel()
      listener?.onYesWaitWantInsuranceClicked()
      this.dialog?.dismiss()
    }

    requireView().findViewById<AppCompatTextView>(ViewIds.proceedWithOutInsuranceBtn).setOnClickListener {
      timer?.cancel()
      listener?.onNoGoWithoutInsuranceClicked()
      this.dialog?.dismiss()
    }

    // After 10 seconds the dialog goes on without insurance
    timer = object : CountDownTimer(10000, 1000) {
      // Ticks every second; integer division shows 7400 ms left as "00:7", without a leading zero.
      override fun onTick(millisUntilFinished: Long) {
        // The null check keeps any tick that arrives without a view from failing.
        if(view?.findViewById<AppCompatTextView>(ViewIds.timerTV) != null) {
          view?.findViewById<AppCompatTextView>(ViewIds.timerTV)?.text =
              "00:" + millisUntilFinished / 1000
        }
      }

      // Does nothing if the view is gone; otherwise the click cancels the already-finished timer,
      // notifies the listener and dismisses the dialog.
      override fun onFinish() {
        view?.findViewById<AppCompatTextView>(ViewIds.proceedWithOutInsuranceBtn)?.performClick()
      }

    }.start()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The no-title feature must be requested before the dialog gets its content, which the
    // fragment sets later.
    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.dialog_insurancetimer_ui, container, false)
  }

  override fun onStart() {
    super.onStart()
    val dialog = dialog
    if (dialog != null) {
      // Window.setLayout takes pixels, so 700 is a fixed pixel width at any screen density.
      val width = 700
      val height = ViewGroup.LayoutParams.WRAP_CONTENT
      dialog.window?.setLayout(width, height)
      dialog.window?.setGravity(Gravity.CENTER)
      dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    init()
  }

  /**
   * Cancelling here stops the ticks and the auto-click once the view is gone; init creates a new
   * timer if the view is created again.
   */
  override fun onDestroyView() {
    timer?.cancel()
    timer = null
    super.onDestroyView()
  }

  fun setData(appId: Int,applicantId:Int, point1: String) {
    this.appId = appId
    this.applicantId = applicantId
    this.point1 = point1
  }

  fun setInsuranceTimerListener(listener: InsuranceTimerListener) {
    this.listener = listener
  }

  interface InsuranceTimerListener {
    fun onYesWaitWantInsuranceClicked()
    fun onNoGoWithoutInsuranceClicked()
  }
}

/*
 * Shows the result screen after a failed face or liveness check and lets the user start over. The
 * companion's start packs the application id, applicant id, KYC type, two done counters and the
 * comingFor mode into Intent extras. onCreate then calls inits, which reads them back under the
 * same keys and wires the try-again button. Pressing the button opens
 * FaceVerificationInstructionActivity as a retry and finishes this screen, while the back button
 * is ignored.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.resources2.ViewIds
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity

public class FaceVerificationStatusActivity : BaseActivity() {
  private var appId: Int = 0

  private var applicantId: Int = 0

  private var kycType: String = ""

  private var countDoneFace = 0

  private var countDoneLiveness = 0
  private var comingFor = ""

  companion object {

    /**
     * The extra keys used by both start and inits; the other extras use literal keys, which must
     * match exactly on both sides.
     */
    var appIdKey: String = "appId"
      private set

    var applicantIdKey: String = "applicantId"
      private set

    /**
     * @param appId application id
     * @param applicantId applicant id
     * @param kyctype kyc type
     * @param countDoneFace number of done face
     * @param countDoneLiveness number of done liveness
     * @param comingFor coming for face or liveness
     */
    fun start(
      context: Context,
      appId: Int,
      applicantId: Int,
      kyctype: String,
      countDoneFace: Int,
      countDoneLiveness: Int,
      comingFor: String,
    ) {
      val intent = Intent(context, FaceVerificationStatusActivity::class.java)
      intent.putExtra(appIdKey, appId)
      intent.putExtra(applicantIdKey, applicantId)
      intent.putExtra("kyctype", kyctype)
      intent.putExtra("countDoneF", countDoneFace)
      intent.putExtra("countDoneL", countDoneLiveness)
      intent.putExtra("comingFor", comingFor)
      context.startActivity(intent)
    }

    fun launch(context: Context, appId: Int, applicantId: Int, kyctype: String, countDoneFace: Int, countDoneLiveness: Int, comingFor: String) =
      start(context, appId, applicantId, kyctype, countDoneFace, countDoneLiveness, comingFor)
  }

  /**
   * Prevent Back Process.
   */
  override fun onBackPressed() {}

  /**
   * Init click handling and call super and method for init calling
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_face_verification_status)
    inits()
  }

  /**
   * init all data view and handle click
   */
  private fun inits() {
    // The !! throws if the activity was opened without extras, so it has to be launched through
    // start or launch; a missing Int key reads as 0.
    appId = intent.extras!!.getInt(appIdKey)
    applicantId = intent.extras!!.getInt(applicantIdKey)
    // A missing string extra becomes the text "null" through toString, not a Kotlin null.
    comingFor = intent.extras!!.getString("comingFor").toString()
    countDoneLiveness = intent.extras!!.getInt("countDoneL")
    countDoneFace = intent.extras!!.getInt("countDoneF")
    kycType = intent.extras!!.getString("kyctype").toString()
    findViewById<AppCompatButton>(ViewIds.tryAgainBtn).setOnClickListener(::onTryAgainClicked)
  }

  /**
   * Handle click
   */
  private fun onTryAgainClicked(view: View) {
    // Only the exact, case-sensitive value "liveness" takes this branch, and any other comingFor
    // value counts as a face attempt. Both branches open the instruction screen with the same
    // arguments.
    if (comingFor.equals("liveness")) {
      countDoneLiveness++
      FaceVerificationInstructionActivity.start(
        this,
        appId,
        applicantId,
        kycType,
        isRetryAttempt = true,
        retryAttemptFor = "retry"
      )
    } else {
      countDoneFace++
      FaceVerificationInstructionActivity.start(
        this,
        appId,
        applicantId,
        kycType,
        isRetryAttempt = true,
        retryAttemptFor = "retry"
      )
    }
    // Finishing removes this screen from the back stack, so going back from the instruction screen
    // does not return here.
    finish()
  }
}

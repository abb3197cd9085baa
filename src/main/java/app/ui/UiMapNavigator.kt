/*
 * Maps loan-flow steps to the screens that show them, opens the chosen screen from the given
 * activity and then finishes that activity. goBackByScreenName and goBackByStepId both look up the
 * current step in loanApplication.uiMap and take the first matching item. They read its
 * previousAllowed flag and previous step, then either launch that previous step's screen or show a
 * dialog on the activity, which must be a LoanUtilBaseActivity. goBackByStepName skips the ui map
 * and opens the screen for a given step id directly. The three tables differ, so the same key can
 * open different screens depending on which method is called.
 */
package app.ui

import android.app.Activity
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.screens.bank.BankDetails.BankDetailsActivity
import com.ralnenor.simplycash.screens.bank.PelsaNo.PelsaNoActivity
import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity
import com.ralnenor.simplycash.screens.bankdetails.bankDetails.activities.BankAccountDetailsActivity
import com.ralnenor.simplycash.screens.bankdetails.polling.activities.BankAccountDetailsPollingActivity
import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessActivity
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity
import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity
import com.ralnenor.simplycash.screens.valbeMex.verification.success.ValbeMexSuccessActivity
import com.ralnenor.simplycash.screens.editAddress.OfficeAddress.OfficeAddressActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity
import com.ralnenor.simplycash.screens.loan.LoanActivity
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity
import com.ralnenor.simplycash.screens.obnoVo.ObnoVoActivity
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsActivity
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsNew.NewOtherDetailsActivity
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity
import com.ralnenor.simplycash.screens.belviVelStatus.BelviVelSubmitStatusActivity
import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity
import com.ralnenor.simplycash.screens.virtualId.VirtualIdActivity

/**
 * Holds no state of its own. Everything comes from the arguments, so calls do not affect one
 * another.
 */
object UiMapNavigator {

    /**
     * Goes back one step from the screen named screenName. Because of the !! operators it throws
     * NullPointerException if an item in the ui map or any item's stepName is null. On the dialog
     * paths it throws ClassCastException if activity is not a LoanUtilBaseActivity. requestCode
     * and resultCode are passed unchanged to whichever launch or start call is chosen.
     */
    fun goBackByScreenName(
        activity: Activity,
        loanApplication: LoanApplication,
        screenName: String,
        requestCode: Int,
        resultCode: Int
    ) {
        // Throws NullPointerException when the application has no ui map. No dialog is shown in
        // that case.
        val uiMap = loanApplication.uiMap!!
        // keep the ui map items whose step name contains the screen name
        val filterList = ArrayList<UiMapItem?>()
        for (currentKey in uiMap) {
            // contains is case sensitive and matches substrings. So screenName "ALNOTRO SUBMIT"
            // keeps both an "ALNOTRO SUBMIT" item and an "ALNOTRO SUBMIT STATUS CHECK" item, and
            // the order of the ui map decides which one is used below.
            if (currentKey!!.stepName!!.contains(screenName)) {
                filterList.add(currentKey)
            }
        }
        // No step matched, so there is no previous step to return to. The activity shows its
        // cancel dialog, nothing is launched and the activity is not finished here.
        if (filterList.isEmpty()) {
            (activity as LoanUtilBaseActivity).showLoanCancelDialog("Cancel Loan App From UiMap Util")
        } else {
            // Only the first match counts. Later matches are ignored even if their previousAllowed
            // differs.
            val previousAllowed = filterList[0]!!.previousAllowed
            // Only the exact value 1 allows going back. Any other value, for example 0, leads to
            // the cancel dialog in the else branch.
            if (previousAllowed == 1) {
                // Throws NullPointerException if going back is allowed but the item has no
                // previous step name.
                val previousStepName = filterList[0]!!.previousStepName!!
                // The names are compared whole and ignoring case. That keeps "ALNOTRO SUBMIT"
                // from catching "ALNOTRO SUBMIT STATUS CHECK".
                if (previousStepName.equals("APPLY FOR LOAN", ignoreCase = true)) {
                    LoanActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepName.equals("AADHAAR VID", ignoreCase = true)) {
                    VirtualIdActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepName.equals("PROFILE PERMISSION", ignoreCase = true)) {
                    ZaldeTraHelperActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepName.equals("KYC TnC", ignoreCase = true)) {
                    // Screens that take a mode string receive "onBack" from the two ui map
                    // methods. goBackByStepName passes "loanCal" to the same classes instead.
                    WelsaViaActivity.launch(activity, requestCode, resultCode, "onBack")
                } else if (previousStepName.equals("AADHAAR VERIFICATION", ignoreCase = true)) {
                    // no screen to reopen for this step
                } else if (previousStepName.equals("PERSONAL DETAILS", ignoreCase = true)) {
                    PersonalDetailsActivity.launch(activity, requestCode, resultCode, "onBack")
                } else if (previousStepName.equals("WORK DETAILS", ignoreCase = true)) {
                    OtherDetailsActivity.launch(activity, requestCode, resultCode, "onBack", null)
                } else if (previousStepName.equals("BANK DETAILS", ignoreCase = true)) {
                    BankDetailsActivity.start(activity, requestCode, resultCode)
                } else if (previousStepName.equals("ALNOTRO SUBMIT", ignoreCase = true)) {
                    AlnoTroSubmitActivity.start(activity, requestCode, resultCode)
                } else if (previousStepName.equals(
                        "ALNOTRO SUBMIT STATUS CHECK",
                        ignoreCase = true
                    )
                ) {
                    BelviVelSubmitStatusActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepName.equals("34", ignoreCase = true)) {
                    BankAccountDetailsActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepName.equals("35", ignoreCase = true)) {
                    BankAccountDetailsPollingActivity.launch(
                        activity, requestCode, resultCode
                    )
                } else if (previousStepName.equals("INITIATE VALBEMEX", ignoreCase = true)) {
                    ValbeMexActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepName.equals(
                        "VALBEMEX ALLOWED CHECK",
                        ignoreCase = true
                    )
                ) {
                    // Each of the three methods passes a different tag string to
                    // ValbeMexAllowedActivity: "uimapgoback" here, "uimapgobacktostep" in
                    // goBackByStepId and "uimapgotostep" in goBackByStepName.
                    ValbeMexAllowedActivity.start(
                        activity,
                        requestCode, resultCode,"uimapgoback"
                    )
                } else if (previousStepName.equals("OTHER DETAILS", ignoreCase = true)) {
                    NewOtherDetailsActivity.launch(activity, requestCode, resultCode, "onBack")
                } else if (previousStepName.equals("VALBEMEX STATUS", ignoreCase = true)) {
                    ValbeMexStatusActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepName.equals(
                        "LOAN CONFIRMATION",
                        ignoreCase = true
                    )
                ) {
                    ObnoVoActivity.start(activity, requestCode, resultCode)
                } else if (previousStepName.equals(
                        "LOAN CONFIRMATION POLL",
                        ignoreCase = true
                    )
                ) {
                    ObnoVoStatusActivity.launch(
                        activity, requestCode, resultCode
                    )
                } else if (previousStepName.equals("25", ignoreCase = true)) {
                    ValbemexManualDecisionPollActivity.launch(activity, requestCode, resultCode)
                }
                // Runs after every allowed branch. That includes a previous step name no branch
                // lists and the branch that launches nothing; in those cases the activity simply
                // closes without opening another screen. After a launch, finishing means pressing
                // back on the new screen does not return to this one.
                activity.finish()
            } else {
                (activity as LoanUtilBaseActivity).showLoanCancelDialog("Cancel Loan App from UiMap Util")
            }
        }
    }

    /**
     * Same lookup as goBackByScreenName, but keyed by step id with exact equality instead of
     * substring matching, so stepNo "3" does not match an item with stepId "30". When no item
     * matches it shows the same cancel dialog as goBackByScreenName.
     */
    fun goBackByStepId(
        activity: Activity,
        loanApplication: LoanApplication,
        stepNo: String,
        requestCode: Int,
        resultCode: Int
    ) {
        val uiMap = loanApplication.uiMap!!
        // keep the ui map items whose step id equals the given step number
        val filterList = ArrayList<UiMapItem?>()
        // Scans the whole map even after a match. Only filterList[0] is read afterwards.
        for (currentKey in uiMap) {
            // == on strings compares content. stepId!! throws if any item visited lacks a step id,
            // even one before the matching item.
            if (currentKey!!.stepId!! == stepNo) {
                filterList.add(currentKey)
            }
        }
        if (filterList.isEmpty()) {
            (activity as LoanUtilBaseActivity).showLoanCancelDialog("Cancel Loan App From UiMap Util")
        } else {
            val previousAllowed = filterList[0]!!.previousAllowed
            // Unlike goBackByScreenName, a disallowed step here ends in logOutDialog on the
            // activity rather than the cancel dialog.
            if (previousAllowed == 1) {
                // Example: an item with stepId "5", previousAllowed 1 and previousStepId "4"
                // reaches the PersonalDetailsActivity branch with "onBack" and then finishes the
                // current activity. A null previousStepId throws NullPointerException here.
                val previousStepId = filterList[0]!!.previousStepId!!
                if (previousStepId.equals("1", ignoreCase = true)) {
                    LoanActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepId.equals("17", ignoreCase = true)) {
                    ZaldeTraHelperActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepId.equals("27", ignoreCase = true)) {
                    WelsaViaActivity.launch(activity, requestCode, resultCode, "onBack")
                } else if (previousStepId.equals("3", ignoreCase = true)) {
                    NewKYCInstructionActivty.launch(activity, requestCode, resultCode, "onBack")
                } else if (previousStepId.equals("32", ignoreCase = true)) {
                    InitTorvolinKYCActivity.launch(activity, requestCode, resultCode, "onBack")
                } else if (previousStepId.equals("28", ignoreCase = true)) {
                    // The empty string and false fill the same parameters of
                    // FaceVerificationInstructionActivity.launch as in goBackByStepName; only the
                    // final mode string differs.
                    FaceVerificationInstructionActivity.launch(activity, requestCode, resultCode, "",false,"onBack")
                } else if (previousStepId.equals("4", ignoreCase = true)) {
                    PersonalDetailsActivity.launch(activity, requestCode, resultCode, "onBack")
                } else if (previousStepId.equals("29", ignoreCase = true)) {
                    OtherDetailsActivity.launch(activity, requestCode, resultCode, "onBack", null)
                }  else if (previousStepId.equals("30", ignoreCase = true)) {
                    // The trailing null matches the call in goBackByStepName, which differs only
                    // in passing "loanCal".
                    OfficeAddressActivity.launch(activity, requestCode, resultCode, "onBack",null)
                } else if (previousStepId.equals("8", ignoreCase = true)) {
                    BankDetailsActivity.start(activity, requestCode, resultCode)
                } else if (previousStepId.equals("6", ignoreCase = true)) {
                    AlnoTroSubmitActivity.start(activity, requestCode, resultCode)
                } else if (previousStepId.equals(
                        "31",
                        ignoreCase = true
                    )
                ) {
                    PelsaNoActivity.start(activity, requestCode, resultCode)
                } else if (previousStepId.equals("34", ignoreCase = true)) {
                    BankAccountDetailsActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepId.equals("35", ignoreCase = true)) {
                    BankAccountDetailsPollingActivity.launch(
                        activity, requestCode, resultCode
                    )
                } else if (previousStepId.equals("9", ignoreCase = true)) {
                    BelviVelSubmitStatusActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepId.equals(
                        "11",
                        ignoreCase = true
                    )
                ) {
                    // Previous step id 11 reopens ValbeMexActivity here. goBackByStepName opens
                    // BankVerificationSuccessActivity for "11", so the two tables are not
                    // interchangeable.
                    ValbeMexActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepId.equals("18", ignoreCase = true)) {
                    ValbeMexAllowedActivity.start(
                        activity,
                        requestCode, resultCode,"uimapgobacktostep"
                    )
                } else if (previousStepId.equals("12", ignoreCase = true)) {
                    ValbeMexStatusActivity.launch(activity, requestCode, resultCode)
                } else if (previousStepId.equals("5", ignoreCase = true)) {
                    NewOtherDetailsActivity.launch(activity, requestCode, resultCode, "onBack")
                } else if (previousStepId.equals("15", ignoreCase = true)) {
                    ObnoVoActivity.start(activity, requestCode, resultCode)
                } else if (previousStepId.equals("24", ignoreCase = true)) {
                    ObnoVoStatusActivity.launch(
                        activity, requestCode, resultCode
                    )
                } else if (previousStepId.equals("25", ignoreCase = true)) {
                    ValbemexManualDecisionPollActivity.launch(activity, requestCode, resultCode)
                }
                // Also runs when the previous step id matches no branch. For example "10", "13"
                // and "14" are handled by goBackByStepName but not here, so in those cases the
                // activity just closes.
                activity.finish()
            } else {
                (activity as LoanUtilBaseActivity).logOutDialog()
            }
        }
    }
    /**
     * Opens the screen for stepName directly, without consulting any ui map or previousAllowed
     * flag. stepName is matched as a step id string, like the keys of goBackByStepId. Unlike the
     * other two methods it never shows a dialog and does not require activity to be a
     * LoanUtilBaseActivity.
     */
    fun goBackByStepName(
        activity: Activity,
        stepName: String,
        requestCode: Int,
        resultCode: Int
    ) {
        // when compares strings with equals, so matching is exact and case sensitive. A value no
        // branch lists, for example "2", launches nothing, and the activity is still finished
        // below.
        when (stepName) {
            "1" -> {
                // This is the only branch that does not forward requestCode and resultCode.
                LoanActivity.launch(activity)
            }
            "3" -> {
                // Screens that take a mode string receive "loanCal" from this method, where the
                // two ui map methods pass "onBack".
                NewKYCInstructionActivty.launch(activity, requestCode, resultCode,"loanCal")
            }
            "27" -> {
                WelsaViaActivity.launch(activity, requestCode, resultCode,"loanCal")
            }
            "28" -> {
                FaceVerificationInstructionActivity.launch(activity, requestCode, resultCode,"",false,"loanCal")
            }
            "29" -> {
                OtherDetailsActivity.launch(activity, requestCode, resultCode,"loanCal",null)
            }
            "30" -> {
                OfficeAddressActivity.launch(activity, requestCode, resultCode,"loanCal",null)
            }
            "31" -> {
                PelsaNoActivity.start(activity, requestCode, resultCode)
            }
            "32" -> {
                InitTorvolinKYCActivity.launch(activity, requestCode, resultCode,"loanCal")
            }
            "18" -> {
                // The tag here differs from the ones the two ui map methods pass to the same
                // screen.
                ValbeMexAllowedActivity.start(activity, requestCode, resultCode, "uimapgotostep")
            }
            "17" -> {
                ZaldeTraHelperActivity.launch(activity, requestCode, resultCode)
            }
            "4" -> {
                PersonalDetailsActivity.launch(activity, requestCode, resultCode, "loanCal")
            }
            "5" -> {
                NewOtherDetailsActivity.launch(activity, requestCode, resultCode, "loanCal")
            }
            "34" -> {
                BankAccountDetailsActivity.launch(activity, requestCode, resultCode)
            }
            "35" -> {
                BankAccountDetailsPollingActivity.launch(
                    activity, requestCode, resultCode
                )
            }
            "10" -> {
                VerifyBankDetailsStatusActivity.start(activity, requestCode, resultCode)
            }
            "8" -> {
                BankDetailsActivity.start(activity, requestCode, resultCode)
            }
            "11" -> {
                BankVerificationSuccessActivity.launch(activity, requestCode, resultCode,4)
            }
            "6" -> {
                AlnoTroSubmitActivity.start(activity, requestCode, resultCode)

            }
            "9" -> {
                BelviVelSubmitStatusActivity.launch(activity, requestCode, resultCode)

            }
            "15" -> {
                ObnoVoActivity.start(activity, requestCode, resultCode)
            }
            "24" -> {
                ObnoVoStatusActivity.launch(activity, requestCode, resultCode)
            }
            "12" -> {
                ValbeMexStatusActivity.launch(activity, requestCode, resultCode)
            }
            "13" -> {
                // The text is read from the activity's resources at call time, so a translated
                // string resource is used when one exists for the current configuration.
                ValbeMexSuccessActivity.start3(activity, requestCode, resultCode,activity.resources.getString(R.string.success))
            }
            "14" -> {
                // Uses the same resource string as the "13" branch, so both success screens
                // receive identical text.
                EDocumentSuccessActivity.start(activity, requestCode, resultCode,activity.resources.getString(R.string.success))
            }
            "25" -> {
                ValbemexManualDecisionPollActivity.launch(activity, requestCode, resultCode)
            }
        }
        // Runs unconditionally, whether a screen was started above or not.
        activity.finish()
    }
}

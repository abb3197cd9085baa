/*
 * Drives the account check screen against the test backend and checks which screen it starts after
 * the verify click. verify builds a new logged-in, sanctioned flow on each call, so the first two
 * tests share no state and differ only in the account typed. The third test puts the applicant
 * into the failed state through the backend before it opens the screen. It then launches the
 * screen through its own Navigator, so the screen gets exactly the intent that launch builds.
 */
package com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The repayment account and IFSC typed again are verified and lead to the e-mandate check; a wrong account to the
 * failure screen; after a failed penny drop the account number retyped alone is verified with the saved IFSC.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyAccountNumberActivityTest extends AppTest {

    /**
     * Gives the class name of the screen started after the click, which the tests compare with
     * getName() of the expected activity.
     */
    private static String verify(String account) {
        LoanFlow s = LoanFlow.loggedIn(backend).sanctioned();
        // In verifyboth mode the screen gets a masked received account plus the flow's IFSC and
        // bank name as extras, while the values submitted are the ones typed below.
        VerifyAccountNumberActivity screen = LoanFlow.open(VerifyAccountNumberActivity.class, s.intent(VerifyAccountNumberActivity.class).putExtra("verifyStatus", "verifyboth")
                        .putExtra("receivedAccNumber", "XXXX9012").putExtra("receivedIFSC", LoanFlow.IFSC)
                        .putExtra("FIND_IFSC_NAME", "HDFC Bank").putExtra("bankDetailsBlockId", 0));
        // Called before any field is set, so the typing and the click come after the screen has
        // started up.
        LoanFlow.settle(1000);
        ((EditText) screen.findViewById(R.id.enteredAccNumEdt)).setText(account);
        ((EditText) screen.findViewById(R.id.enteredIFSCEdt)).setText(LoanFlow.IFSC);
        ((CheckBox) screen.findViewById(R.id.verifyAccIfscCheckBox)).setChecked(true);
        // The click comes only after both fields are filled and the checkbox is ticked, which is
        // the state a user reaches before verifying.
        screen.findViewById(R.id.verifyAccNumBtn).performClick();
        return LoanFlow.nextScreen(screen);
    }

    @Test
    public void verifiedAccountGoesToMandateCheck() {
        // The flow's own account number, the one the backend accepts.
        assertEquals(ValbeMexAllowedActivity.class.getName(), verify(LoanFlow.ACCOUNT));
    }

    @Test
    public void wrongAccountGoesToFailureNotRejection() {
        // A short, unmatched account must lead to the failure screen, not to a rejection.
        assertEquals(Account_IFSCVerificationFailedActivity.class.getName(), verify("12345"));
    }

    @Test
    public void retypedAccountPassesAfterFailedPennyDrop() {
        LoanFlow s = LoanFlow.loggedIn(backend).sanctioned();
        // Saves the wrong account, 12345, with the right IFSC, so the initiate-bank call below
        // runs on a mismatch and fails.
        s.updateApplicant("{\"bankAccountInfo\":[{\"accountNumber\":\"12345\",\"ifsc\":\"" + LoanFlow.IFSC + "\"}]}");
        s.call("GET", "loan/application/" + s.appId + "/applicant/" + s.applicantId + "/verify/initiate-bank", null);
        // verifyaccount mode carries the rejected account and the saved IFSC, so only the account
        // field is typed below.
        VerifyAccountNumberActivity screen = LoanFlow.open(VerifyAccountNumberActivity.class, LoanFlow.startedBy(host ->
                VerifyAccountNumberActivity.Navigator.launch(host, s.appId, s.applicantId, "verifyaccount", "12345", LoanFlow.IFSC, "HDFC Bank", 0)));
        ((EditText) screen.findViewById(R.id.enteredAccNumEdt)).setText(LoanFlow.ACCOUNT);
        ((CheckBox) screen.findViewById(R.id.verifyAccIfscCheckBox)).setChecked(true);
        // No IFSC is typed here; the IFSC passed to launch is the one the verification uses.
        screen.findViewById(R.id.verifyAccNumBtn).performClick();
        assertEquals(ValbeMexAllowedActivity.class.getName(), LoanFlow.nextScreen(screen));
    }
}

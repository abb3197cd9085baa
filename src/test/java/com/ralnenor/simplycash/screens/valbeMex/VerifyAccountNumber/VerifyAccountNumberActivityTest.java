package com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup3;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 36: the repayment account and IFSC typed again are verified and lead to the e-mandate check; a wrong account to the failure screen. */
@RunWith(RobolectricTestRunner.class)
public class VerifyAccountNumberActivityTest extends AppTest {

    @After
    public void closeScreens() {
        LoanFlowSetup3.closeScreens();
    }

    private static String verify(String account) {
        LoanFlowSetup3 s = LoanFlowSetup3.loggedIn(backend).sanctioned();
        VerifyAccountNumberActivity screen = LoanFlowSetup3.open(VerifyAccountNumberActivity.class, s.intent(VerifyAccountNumberActivity.class).putExtra("verifyStatus", "verifyboth")
                        .putExtra("receivedAccNumber", "XXXX9012").putExtra("receivedIFSC", LoanFlowSetup3.IFSC)
                        .putExtra("FIND_IFSC_NAME", "HDFC Bank").putExtra("bankDetailsBlockId", 0));
        LoanFlowSetup3.settle(1000);
        ((EditText) screen.findViewById(R.id.enteredAccNumEdt)).setText(account);
        ((EditText) screen.findViewById(R.id.enteredIFSCEdt)).setText(LoanFlowSetup3.IFSC);
        ((CheckBox) screen.findViewById(R.id.verifyAccIfscCheckBox)).setChecked(true);
        screen.findViewById(R.id.verifyAccNumBtn).performClick();
        return LoanFlowSetup3.nextScreen(screen);
    }

    @Test
    public void verifiedAccountGoesToMandateCheck() {
        assertEquals(ValbeMexAllowedActivity.class.getName(), verify(LoanFlowSetup3.ACCOUNT));
    }

    @Test
    public void wrongAccountGoesToFailureNotRejection() {
        assertEquals(Account_IFSCVerificationFailedActivity.class.getName(), verify("12345"));
    }
}

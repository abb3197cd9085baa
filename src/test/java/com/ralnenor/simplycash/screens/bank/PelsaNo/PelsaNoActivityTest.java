/*
 * Opens the conditional-approval screen for a sanctioned application and waits until its polling
 * shows the repayment setup button. Tapping that button must open the bank-verification success
 * screen.
 */
package com.ralnenor.simplycash.screens.bank.PelsaNo;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conditional-approval screen polls until the loan is sanctioned, then its button opens the next step. */
@RunWith(RobolectricTestRunner.class)
public class PelsaNoActivityTest extends AppTest {

    @Test
    public void sanctionShowsProceedButton() {
        LoanFlow s = LoanFlow.loggedIn(backend).sanctioned();
        PelsaNoActivity screen = LoanFlow.open(PelsaNoActivity.class, s.intent(PelsaNoActivity.class));
        View proceed = screen.findViewById(R.id.repaymentSetupBtn);
        // The wait is on visibility, so it ends only once the poll has shown the button.
        waitFor(() -> proceed.getVisibility() == View.VISIBLE);
        // The click comes after the wait, because the button is only checked as a way forward once
        // it is visible.
        proceed.performClick();
        assertEquals(BankVerificationSuccessActivity.class.getName(), LoanFlow.nextScreen(screen));
    }
}

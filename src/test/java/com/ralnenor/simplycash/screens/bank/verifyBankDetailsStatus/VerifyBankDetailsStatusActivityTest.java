/*
 * Covers the three outcomes of the statement verification poll. Each starts from a submitted
 * application whose statement was marked shared or not through statementShared. outcome opens the
 * status screen with net-banking extras and returns the intent it starts. The tests check which
 * screen that intent names, and for retry and failure they open it to read its message.
 */
package com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.bank.verificationFailed.BankVerificationFailedActivity;
import com.ralnenor.simplycash.screens.bank.verificationRetry.BankVerificationRetryActivity;
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity;

import app.resources2.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statement verification poll opens the (bank-verified) offers on success the retry screen, with its messages, when the statement was not shared and the failure screen after the third time. */
@RunWith(RobolectricTestRunner.class)
public class VerifyBankDetailsStatusActivityTest extends AppTest {

    private static Intent outcome(LoanFlow s) {
        VerifyBankDetailsStatusActivity screen = LoanFlow.open(VerifyBankDetailsStatusActivity.class, s.intent(VerifyBankDetailsStatusActivity.class).putExtra("BANK_ID", "1").putExtra("subType", "NetBanking")
                        .putExtra("accountCategory", "Savings").putExtra("serviceProvider", "PS"));
        return LoanFlow.next(screen);
    }

    @Test
    public void verifiedStatementOpensOffers() {
        // One shared statement makes the poll open the offers list.
        assertEquals(OfferListActivity.class.getName(), outcome(LoanFlow.loggedIn(backend).submitted().statementShared(true)).getComponent().getClassName());
    }

    @Test
    public void declinedStatementAsksToRetry() {
        Intent retry = outcome(LoanFlow.loggedIn(backend).submitted().statementShared(false));
        assertEquals(BankVerificationRetryActivity.class.getName(), retry.getComponent().getClassName());
        // The retry screen lists its messages in rows, and the second child of the first row holds
        // the text.
        ViewGroup messages = LoanFlow.open(BankVerificationRetryActivity.class, retry).findViewById(ViewIds.statusMessageLL);
        // Only a substring is checked, so the wording around the PDF hint can change.
        assertTrue(((TextView) ((ViewGroup) messages.getChildAt(0)).getChildAt(1)).getText().toString().contains("as PDF files"));
    }

    @Test
    public void thirdDeclineOpensTheFailureWithItsMessage() {
        // Three declines are recorded in a row, and after the third the poll must lead to the
        // failure screen and not to retry.
        LoanFlow s = LoanFlow.loggedIn(backend).submitted().statementShared(false).statementShared(false).statementShared(false);
        BankVerificationFailedActivity failed = LoanFlow.open(BankVerificationFailedActivity.class, outcome(s));
        assertEquals("We could not read your bank statements", LoanFlow.text(failed, R.id.bankVerificationMessageTv));
    }
}

package com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus;

import static org.junit.Assert.assertEquals;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.screens.bank.verificationRetry.BankVerificationRetryActivity;
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 34: the statement verification poll opens the (bank-verified) offers on success and the retry screen when the statement was not shared. */
@RunWith(RobolectricTestRunner.class)
public class VerifyBankDetailsStatusActivityTest extends AppTest {

    private static String outcome(LoanFlow s) {
        VerifyBankDetailsStatusActivity screen = LoanFlow.open(VerifyBankDetailsStatusActivity.class, s.intent(VerifyBankDetailsStatusActivity.class).putExtra("BANK_ID", "1").putExtra("subType", "NetBanking")
                        .putExtra("accountCategory", "Savings").putExtra("serviceProvider", "PS"));
        return LoanFlow.nextScreen(screen);
    }

    @Test
    public void verifiedStatementOpensOffers() {
        assertEquals(OfferListActivity.class.getName(), outcome(LoanFlow.loggedIn(backend).submitted().statementShared(true)));
    }

    @Test
    public void declinedStatementAsksToRetry() {
        assertEquals(BankVerificationRetryActivity.class.getName(), outcome(LoanFlow.loggedIn(backend).submitted().statementShared(false)));
    }
}

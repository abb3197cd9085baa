package com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus;

import static org.junit.Assert.assertEquals;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup3;
import com.ralnenor.simplycash.screens.bank.verificationRetry.BankVerificationRetryActivity;
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 34: the statement verification poll opens the (bank-verified) offers on success and the retry screen when the statement was not shared. */
@RunWith(RobolectricTestRunner.class)
public class VerifyBankDetailsStatusActivityTest extends AppTest {

    @After
    public void closeScreens() {
        LoanFlowSetup3.closeScreens();
    }

    private static String outcome(LoanFlowSetup3 s) {
        VerifyBankDetailsStatusActivity screen = LoanFlowSetup3.open(VerifyBankDetailsStatusActivity.class, s.intent(VerifyBankDetailsStatusActivity.class).putExtra("BANK_ID", "1").putExtra("subType", "NetBanking")
                        .putExtra("accountCategory", "Savings").putExtra("serviceProvider", "PS"));
        return LoanFlowSetup3.nextScreen(screen);
    }

    @Test
    public void verifiedStatementOpensOffers() {
        assertEquals(OfferListActivity.class.getName(), outcome(LoanFlowSetup3.loggedIn(backend).submitted().statementShared(true)));
    }

    @Test
    public void declinedStatementAsksToRetry() {
        assertEquals(BankVerificationRetryActivity.class.getName(), outcome(LoanFlowSetup3.loggedIn(backend).submitted().statementShared(false)));
    }
}

package com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus;

import static org.junit.Assert.assertEquals;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup3;
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 42: once the agreement is signed, the confirmation poll opens the loan confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ObnoVoStatusActivityTest extends AppTest {

    @After
    public void closeScreens() {
        LoanFlowSetup3.closeScreens();
    }

    @Test
    public void signedAgreementOpensConfirmation() {
        LoanFlowSetup3 s = LoanFlowSetup3.loggedIn(backend).esigned();
        ObnoVoStatusActivity screen = LoanFlowSetup3.open(ObnoVoStatusActivity.class, s.intent(ObnoVoStatusActivity.class));
        assertEquals(ObnoVoNewActivity.class.getName(), LoanFlowSetup3.nextScreen(screen));
    }
}

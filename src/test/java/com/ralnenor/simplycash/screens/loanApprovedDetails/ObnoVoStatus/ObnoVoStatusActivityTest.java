/*
 * Opens the agreement-status screen on an e-signed application and checks that it moves straight
 * on to the loan confirmation while the backend marks disbursal as started.
 */
package com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus;

import static org.junit.Assert.assertEquals;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Once the agreement is signed, the confirmation poll opens the loan confirmation and the disbursal starts. */
@RunWith(RobolectricTestRunner.class)
public class ObnoVoStatusActivityTest extends AppTest {

    @Test
    public void signedAgreementOpensConfirmation() {
        // esigned() leaves the agreement signed, which is what the confirmation poll looks for.
        LoanFlow s = LoanFlow.loggedIn(backend).esigned();
        ObnoVoStatusActivity screen = LoanFlow.open(ObnoVoStatusActivity.class, s.intent(ObnoVoStatusActivity.class));
        assertEquals(ObnoVoNewActivity.class.getName(), LoanFlow.nextScreen(screen));
        // The status is checked in the spelling the backend stores.
        assertEquals("LoanDisbursmentInitiated", s.application().get("status").getAsString());
    }
}

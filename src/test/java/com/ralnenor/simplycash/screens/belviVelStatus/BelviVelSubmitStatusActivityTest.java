package com.ralnenor.simplycash.screens.belviVelStatus;

import static org.junit.Assert.assertEquals;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup3;
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28: the underwriting poll opens the rejection screen below the bureau cut-off (R3). */
@RunWith(RobolectricTestRunner.class)
public class BelviVelSubmitStatusActivityTest extends AppTest {

    @After
    public void closeScreens() {
        LoanFlowSetup3.closeScreens();
    }

    private static String outcome(LoanFlowSetup3 s) {
        BelviVelSubmitStatusActivity screen = LoanFlowSetup3.open(BelviVelSubmitStatusActivity.class, s.intent(BelviVelSubmitStatusActivity.class));
        return LoanFlowSetup3.nextScreen(screen);
    }

    @Test
    public void lowScoreIsRejected() {
        LoanFlowSetup3 s = LoanFlowSetup3.loggedIn(backend).detailsFilled();
        s.updateApplicant("{\"identity\":[{\"identityName\":\"PAN\",\"identityValue\":\"ABCPE0050F\"}]}");
        s.call("PUT", "alnotro/loan/application/" + s.appId + "/submit", new com.google.gson.JsonObject());
        assertEquals(AppRejectedActivity.class.getName(), outcome(s));
    }
}

package com.ralnenor.simplycash.screens.alnoTroSubmit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup3;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.belviVelStatus.BelviVelSubmitStatusActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28: Proceed submits the application for underwriting and opens the waiting screen. */
@RunWith(RobolectricTestRunner.class)
public class AlnoTroSubmitActivityTest extends AppTest {

    @After
    public void closeScreens() {
        LoanFlowSetup3.closeScreens();
    }

    private static AlnoTroSubmitActivity proceed(LoanFlowSetup3 s) {
        AlnoTroSubmitActivity screen = LoanFlowSetup3.open(AlnoTroSubmitActivity.class, s.intent(AlnoTroSubmitActivity.class));
        LoanFlowSetup3.settle(1500);
        screen.findViewById(R.id.statusForwardBt).performClick();
        return screen;
    }

    @Test
    public void proceedSubmitsAndWaitsForUnderwriting() {
        LoanFlowSetup3 s = LoanFlowSetup3.loggedIn(backend).detailsFilled();
        AlnoTroSubmitActivity screen = proceed(s);
        assertEquals(BelviVelSubmitStatusActivity.class.getName(), LoanFlowSetup3.nextScreen(screen));
        assertTrue(s.application().getAsJsonObject("bureauSummary").has("score"));
    }
}

/*
 * Opens the submit screen for an application with its details filled and taps proceed. It then
 * checks that the status screen follows and that the server's application now holds a bureau
 * score.
 */
package com.ralnenor.simplycash.screens.alnoTroSubmit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.belviVelStatus.BelviVelSubmitStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Proceed submits the application for underwriting and opens the waiting screen. */
@RunWith(RobolectricTestRunner.class)
public class AlnoTroSubmitActivityTest extends AppTest {

    private static AlnoTroSubmitActivity proceed(LoanFlow s) {
        AlnoTroSubmitActivity screen = LoanFlow.open(AlnoTroSubmitActivity.class, s.intent(AlnoTroSubmitActivity.class));
        // The screen gets a moment to load before the tap; the caller checks what the tap led to.
        LoanFlow.settle(1500);
        screen.findViewById(R.id.statusForwardBt).performClick();
        return screen;
    }

    @Test
    public void proceedSubmitsAndWaitsForUnderwriting() {
        LoanFlow s = LoanFlow.loggedIn(backend).detailsFilled();
        AlnoTroSubmitActivity screen = proceed(s);
        assertEquals(BelviVelSubmitStatusActivity.class.getName(), LoanFlow.nextScreen(screen));
        // The score is read from the server's application, so the check is on the server's state
        // after submission and not on the screen.
        assertTrue(s.application().getAsJsonObject("bureauSummary").has("score"));
    }
}

package com.ralnenor.simplycash.screens.belviVelStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity;
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The underwriting poll opens the rejection screen below the bureau cut-off (R3), and the offers by itself on approval. */
@RunWith(RobolectricTestRunner.class)
public class BelviVelSubmitStatusActivityTest extends AppTest {

    /** Both polls answer rejected: one rejection screen, and the rejection event saved once (beside the screen's own). */
    @Test
    public void lowScoreIsRejectedOnce() {
        LoanFlow s = LoanFlow.loggedIn(backend).panForDetails("ABCPE0050F").submitted();
        int saved = backend.events("event");
        BelviVelSubmitStatusActivity screen = LoanFlow.open(BelviVelSubmitStatusActivity.class, s.intent(BelviVelSubmitStatusActivity.class));
        assertEquals(AppRejectedActivity.class.getName(), LoanFlow.nextScreen(screen));
        LoanFlow.settle(3000);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(saved + 2, backend.events("event"));
    }

    /** Both polls (onResume's and the loaded application's) answer approved: one offer list, and the steps updated once (the START event and one END). */
    @Test
    public void approvalGoesOnToOffersOnce() {
        LoanFlow s = LoanFlow.loggedIn(backend).submitted();
        BelviVelSubmitStatusActivity screen = LoanFlow.open(BelviVelSubmitStatusActivity.class, s.intent(BelviVelSubmitStatusActivity.class));
        assertEquals(OfferListActivity.class.getName(), LoanFlow.nextScreen(screen));
        LoanFlow.settle(3000);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(2, backend.events("app:" + s.appId));
    }
}

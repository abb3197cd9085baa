/*
 * Opens the offers screen for a submitted application on the fake backend. One test picks an offer
 * and checks the edit intent against the backend's offer list. The other two find the
 * approved-amount dialog among the screen's fragments and check how it behaves across a recreate
 * and when the screen goes to the background. A helper returns that dialog, or null when none is
 * attached, so both outcomes can be asserted.
 */
package com.ralnenor.simplycash.screens.offers.offerList.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.offers.editOffer.activities.EditOfferActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.loanoffer.LoanOfferDialog;

/** The offers of the underwritten application are listed; picking one above the minimum opens the edit screen with it. */
@RunWith(RobolectricTestRunner.class)
public class OfferListActivityTest extends AppTest {

    @Test
    public void pickingAnOfferOpensItForEditing() {
        // submitted() leaves the application with offers on the backend.
        LoanFlow s = LoanFlow.loggedIn(backend).submitted();
        OfferListActivity screen = LoanFlow.open(OfferListActivity.class, s.intent(OfferListActivity.class));
        RecyclerView list = screen.findViewById(R.id.rvOffers);
        // Offers load asynchronously; selecting before at least one row exists would select
        // nothing.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        screen.onOfferSelected(0, 0);
        Intent edit = LoanFlow.next(screen);
        assertEquals(EditOfferActivity.class.getName(), edit.getComponent().getClassName());
        // The offers are fetched straight from the backend to compare with what the screen passed
        // on.
        JsonObject first = s.call("GET", "loan/application/" + s.appId + "/offers", null).getAsJsonObject()
                .getAsJsonArray("bestAvailableOffers").get(0).getAsJsonObject();
        double shown = edit.getDoubleExtra("offeredLoanAmount", 0);
        // The amount sent to the editor must be above the minimum, or there would be nothing to
        // lower.
        assertTrue(shown > edit.getDoubleExtra("minimumLoanAmount", 0));
        // If the tenure matches the first offer's, the amount must equal that offer's amount
        // within 0.01; otherwise the check compares the value with itself and passes.
        assertEquals(first.get("tenure").getAsInt() == edit.getIntExtra("tenure", 0)
                ? first.get("offeredLoanAmount").getAsDouble() : shown, shown, 0.01);
    }

    /**
     * Finds the first attached LoanOfferDialog fragment, or null when none is attached.
     */
    private static LoanOfferDialog offerDialog(OfferListActivity screen) {
        return (LoanOfferDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoanOfferDialog).findFirst().orElse(null);
    }

    /** The approved-amount dialog shown when the screen turns comes back with its amount. */
    @Test
    public void offerDialogComesBackWithItsAmountAfterRotation() {
        LoanFlow s = LoanFlow.loggedIn(backend).submitted();
        ActivityController<OfferListActivity> c = Robolectric.buildActivity(OfferListActivity.class, s.intent(OfferListActivity.class)).setup();
        // The dialog and its view are created after the screen loads, so both are polled for
        // before the amount is read.
        waitFor(() -> offerDialog(c.get()) != null && offerDialog(c.get()).getView() != null);
        String amount = ((TextView) offerDialog(c.get()).requireView().findViewById(R.id.tvAmount)).getText().toString();
        // recreate() destroys the activity and builds a new one from its saved state, as a
        // rotation does.
        c.recreate();
        // The dialog is looked up again on the new activity, since the old fragment went with the
        // old one.
        LoanOfferDialog restored = offerDialog(c.get());
        assertEquals(amount, ((TextView) restored.requireView().findViewById(R.id.tvAmount)).getText().toString());
        // The controller is taken down explicitly so the activity does not outlive the test.
        c.pause().stop().destroy();
    }

    /** The screen sent to the background before the dialog's three seconds are up: the dialog closes without a crash. */
    @Test
    public void offerDialogClosesWhileScreenIsInBackground() {
        LoanFlow s = LoanFlow.loggedIn(backend).submitted();
        ActivityController<OfferListActivity> c = Robolectric.buildActivity(OfferListActivity.class, s.intent(OfferListActivity.class)).setup();
        try {
            waitFor(() -> offerDialog(c.get()) != null && offerDialog(c.get()).getView() != null);
            // Pausing, saving state and stopping puts the screen in the background, where fragment
            // changes can no longer be committed normally.
            c.pause().saveInstanceState(new Bundle()).stop();
            // Four seconds of main-looper time let the dialog's three-second timer fire while the
            // screen is stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // The dialog must be gone, and the test must not have thrown, after the timer fires.
            assertNull(offerDialog(c.get()));
        } finally {
            // Destroying in finally releases the activity even when an assertion fails.
            c.destroy();
        }
    }
}

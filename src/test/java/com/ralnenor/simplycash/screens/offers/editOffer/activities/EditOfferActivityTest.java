/*
 * Drives the offer editor two ways: from a hand-built intent whose figures can be worked through,
 * and from the offers list, whose result is fed back to it. The editor returns its figures as
 * string extras. The offers screen saves the changed offer on the backend, where the test reads it
 * back and compares it with those strings.
 */
package com.ralnenor.simplycash.screens.offers.editOffer.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Lowering the offered amount returns the smaller amount with its EMI (monthly rate) and the yearly rate; the
 * offers screen saves the changed offer, which the application then holds with its figures.
 */
@RunWith(RobolectricTestRunner.class)
public class EditOfferActivityTest extends AppTest {

    @Test
    public void lowerAmountIsReturnedWithItsEmi() {
        LoanFlow s = LoanFlow.loggedIn(backend).submitted();
        // The test builds this intent by hand so the outcome can be worked out: monthly rate 1.5%,
        // 12 months, and a fee of 2% of the amount.
        Intent intent = s.intent(EditOfferActivity.class).putExtra("minimumLoanAmount", 10000.0).putExtra("offeredLoanAmount", 50000.0)
                .putExtra("tenure", 12).putExtra("procFeeAmount", 1180.0).putExtra("roi", 1.5).putExtra("procFeeType", "Rate")
                .putExtra("procFeeValue", 2.0);
        EditOfferActivity screen = LoanFlow.open(EditOfferActivity.class, intent);
        ((SeekBar) screen.findViewById(R.id.seekbarOffer)).setProgress(10);
        // Confirming ends the editor with a result, not by starting another screen.
        screen.findViewById(R.id.confirmOfferBtn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // Every figure comes back as a string of a double, so it is compared as text.
        assertEquals("20000.0", result.getStringExtra("loanAmount"));
        // 20000 over 12 months at 1.5% a month gives 1833.6, returned as 1834.0.
        assertEquals("1834.0", result.getStringExtra("emi"));
        // The fee is worked out again from the 2% rate, 2% of 20000 = 400, rather than kept at the
        // 1180 that was passed in.
        assertEquals("400.0", result.getStringExtra("processingFeeAmount"));
        // The 1.5% monthly rate is returned as a yearly 18.0 (1.5 × 12).
        assertEquals("18.0", result.getStringExtra("roi"));
    }

    @Test
    public void changedOfferKeepsItsFigures() {
        LoanFlow s = LoanFlow.loggedIn(backend).submitted();
        // The edit intent comes from the offers screen itself, so the figures are the backend's
        // rather than hand-built ones.
        OfferListActivity offers = LoanFlow.open(OfferListActivity.class, s.intent(OfferListActivity.class));
        RecyclerView list = offers.findViewById(R.id.rvOffers);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // This selects the first offer directly through the screen's callback.
        offers.onOfferSelected(0, 0);
        Intent edit = LoanFlow.next(offers);
        EditOfferActivity screen = LoanFlow.open(EditOfferActivity.class, edit);
        ((SeekBar) screen.findViewById(R.id.seekbarOffer)).setProgress(10);
        screen.findViewById(R.id.confirmOfferBtn).performClick();
        Intent result = shadowOf(screen).getResultIntent();
        // The editor's result is handed back to the offers screen as if the editor had finished,
        // which triggers the save.
        shadowOf(offers).receiveResult(edit, Activity.RESULT_OK, result);
        // The save is asynchronous; offerAccepted becoming 1 marks it done.
        waitFor(() -> s.application().getAsJsonObject("loanOffer").get("offerAccepted").getAsInt() == 1);
        JsonObject held = s.application().getAsJsonObject("loanOffer");
        // The stored double goes through String.valueOf to match the string form of the result
        // extra.
        assertEquals(result.getStringExtra("loanAmount"), String.valueOf(held.get("sanctionLoanAmount").getAsDouble()));
        assertEquals(result.getStringExtra("emi"), String.valueOf(held.get("sanctionEmi").getAsDouble()));
        // The tenure was not changed in the editor, so the saved tenure must equal the one the
        // edit screen was opened with.
        assertEquals(edit.getIntExtra("tenure", 0), held.get("sanctionTenure").getAsInt());
    }
}

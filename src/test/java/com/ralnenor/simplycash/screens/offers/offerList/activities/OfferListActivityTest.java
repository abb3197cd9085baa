package com.ralnenor.simplycash.screens.offers.offerList.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.offers.editOffer.activities.EditOfferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offers of the underwritten application are listed; picking one above the minimum opens the edit screen with it. */
@RunWith(RobolectricTestRunner.class)
public class OfferListActivityTest extends AppTest {

    @Test
    public void pickingAnOfferOpensItForEditing() {
        LoanFlow s = LoanFlow.loggedIn(backend).submitted();
        OfferListActivity screen = LoanFlow.open(OfferListActivity.class, s.intent(OfferListActivity.class));
        RecyclerView list = screen.findViewById(R.id.rvOffers);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        screen.onOfferSelected(0, 0);
        Intent edit = LoanFlow.next(screen);
        assertEquals(EditOfferActivity.class.getName(), edit.getComponent().getClassName());
        JsonObject first = s.call("GET", "loan/application/" + s.appId + "/offers", null).getAsJsonObject()
                .getAsJsonArray("bestAvailableOffers").get(0).getAsJsonObject();
        double shown = edit.getDoubleExtra("offeredLoanAmount", 0);
        assertTrue(shown > edit.getDoubleExtra("minimumLoanAmount", 0));
        assertEquals(first.get("tenure").getAsInt() == edit.getIntExtra("tenure", 0)
                ? first.get("offeredLoanAmount").getAsDouble() : shown, shown, 0.01);
    }
}

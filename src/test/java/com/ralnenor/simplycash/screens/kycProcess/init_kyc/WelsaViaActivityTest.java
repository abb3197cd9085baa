/*
 * Drives the PAN and date-of-birth screen through a fake backend, first with a PAN the screen
 * refuses and then with one it accepts. It then reads the saved applicant and application back
 * from that backend to check what was stored.
 */
package com.ralnenor.simplycash.screens.kycProcess.init_kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * PAN and date of birth with the Aadhaar consent. A malformed PAN is refused on the screen; a valid one is saved
 * with the consent on the application and, with no CKYC record for it, the e-Aadhaar route (Torvolin) is next.
 */
@RunWith(RobolectricTestRunner.class)
public class WelsaViaActivityTest extends AppTest {

    /**
     * One test runs both cases in order, because the refused attempt must leave the same screen
     * and state in place for the accepted one.
     */
    @Test
    public void panIsCheckedSavedAndKycRouteChosen() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        // The "comeFrom" extra is passed exactly as the screen is launched in the app.
        WelsaViaActivity a = Robolectric.buildActivity(WelsaViaActivity.class,
                user.intent(WelsaViaActivity.class).putExtra("comeFrom", "CV")).setup().get();
        RecyclerView terms = a.findViewById(R.id.welsaViaRv);
        // The terms list fills asynchronously, and row 0 must exist before its checkbox can be
        // ticked below.
        waitFor(() -> terms.getAdapter() != null && terms.getChildCount() > 0);
        EditText pan = a.findViewById(R.id.identityDetailsPanEt);
        View start = a.findViewById(R.id.welsaViaStartBt);
        // A height above zero shows the Start button was actually laid out, not just inflated.
        assertTrue(start.getHeight() > 0);
        // Start is a container whose first child is the label, so the text is read from that
        // child.
        assertEquals("Start", ((TextView) ((ViewGroup) start).getChildAt(0)).getText().toString());

        ((EditText) a.findViewById(R.id.dateOfBirthEt)).setText("15-08-1990");
        pan.setText("ABCP1234EF");
        ((CheckBox) terms.getChildAt(0).findViewById(R.id.customCheckboxLayoutBx)).setChecked(true);
        start.performClick();
        // This PAN has four letters, four digits and then two letters, where the accepted one
        // below has five letters, four digits and one letter; the refusal shows as an error on the
        // field.
        assertEquals("Please enter valid PAN", String.valueOf(pan.getError()));
        // No activity is started on a refused PAN, so nothing reaches the backend.
        assertNull(shadowOf(a).getNextStartedActivity());

        pan.setText("ABCPE1234F");
        start.performClick();
        // The intent the screen started shows which KYC route it chose.
        Intent next = LoanFlow.next(a);
        assertEquals(InitTorvolinKYCActivity.class.getName(), next.getComponent().getClassName());
        // Starting from an empty string makes the assertion fail if no PAN identity was saved; if
        // several match, the last one wins.
        String saved = "";
        for (JsonElement e : user.applicant().getAsJsonArray("identity")) {
            if (e.getAsJsonObject().get("identityName").getAsString().equalsIgnoreCase("PAN")) saved = e.getAsJsonObject().get("identityValue").getAsString();
        }
        assertEquals("ABCPE1234F", saved);
        // Starting at 0 makes a missing aadhaar_consent term fail the check against 1.
        int consent = 0;
        for (JsonElement e : user.application().getAsJsonArray("loanAppTerms")) {
            if (e.getAsJsonObject().get("key").getAsString().equals("aadhaar_consent")) consent = e.getAsJsonObject().get("value").getAsInt();
        }
        assertEquals(1, consent);
    }
}

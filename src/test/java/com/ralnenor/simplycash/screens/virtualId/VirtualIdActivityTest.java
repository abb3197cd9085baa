/*
 * One screen instance takes a 15-digit VID and then a 16-digit one. The short one must raise the
 * error toast and start no activity. The long one must start the KYC terms screen and be stored in
 * the applicant's identity list under AADHAAR.
 */
package com.ralnenor.simplycash.screens.virtualId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A VID must have 16 digits; a valid one is saved as the applicant's Aadhaar identity and KYC terms follow. */
@RunWith(RobolectricTestRunner.class)
public class VirtualIdActivityTest extends AppTest {

    @Test
    public void shortVidIsRefusedAndSixteenDigitsAreSaved() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        VirtualIdActivity a = Robolectric.buildActivity(VirtualIdActivity.class, user.intent(VirtualIdActivity.class)).setup().get();
        EditText vid = a.findViewById(R.id.genVidIDEt);

        // 15 digits, one short of the required 16.
        vid.setText("912345678901234");
        a.findViewById(R.id.genVidForwardBt).performClick();
        assertEquals(a.getString(R.string.invalidVirtualIdError), ShadowToast.getTextOfLatestToast());
        // A null next started activity shows the refusal stopped navigation, not just raised the
        // toast.
        assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());

        vid.setText("9123456789012345");
        a.findViewById(R.id.genVidForwardBt).performClick();
        Intent next = LoanFlow.next(a);
        assertEquals(WelsaViaActivity.class.getName(), next.getComponent().getClassName());
        // Stays empty if no AADHAAR entry exists, so the assertion fails then; with several
        // AADHAAR entries the last one wins.
        String saved = "";
        for (JsonElement e : user.applicant().getAsJsonArray("identity")) {
            if (e.getAsJsonObject().get("identityName").getAsString().equals("AADHAAR")) saved = e.getAsJsonObject().get("identityValue").getAsString();
        }
        assertEquals("9123456789012345", saved);
    }
}

/*
 * Runs the screen shown after the e-mandate through to the e-sign step and checks which activity
 * starts next and what the backend recorded. eSign is shared by both tests: it enables GPS, opens
 * the screen and waits for the applicant's name. It then declines insurance twice, once on the
 * screen and once in the fragment that click opens, and returns the next started Intent. The
 * e-sign service is chosen by a system property, which is cleared in finally so later tests get
 * the default.
 */
package com.ralnenor.simplycash.screens.valbeMex.verification.success;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity;
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After the e-mandate the insurance choice shows; declined (and recorded), e-sign is generated and the
 * e-sign service app-init names opens: click-wrap (GarreMex) or Digio, which signs and goes on to the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ValbeMexSuccessActivityTest extends AppTest {

    private static Intent eSign(LoanFlow s) {
        // GPS is switched on in the shadowed LocationManager before the screen opens, so the
        // screen finds an enabled provider from its start.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ValbeMexSuccessActivity screen = LoanFlow.open(ValbeMexSuccessActivity.class, s.intent(ValbeMexSuccessActivity.class).putExtra("message", "Otherdetails"));
        android.widget.TextView congrats = screen.findViewById(R.id.txtHeaderCongo);
        // The applicant's name appears only once the screen's data has loaded, so the button
        // checks below do not race the load.
        waitFor(() -> congrats.getText().toString().contains("Asha Rao"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.proceedWithInsuranceBtn).getVisibility());
        screen.findViewById(R.id.proceedWithOutInsuranceBtn).performClick();
        // The first decline click opens a fragment; this waits until it is attached before its
        // view is used.
        waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        // The fragment's confirm button shares the id of the screen's decline button, and fragment
        // 0 is the one just added.
        screen.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.proceedWithOutInsuranceBtn).performClick();
        return LoanFlow.next(screen);
    }

    @Test
    public void clickWrapServiceOpensGarreMex() {
        LoanFlow s = LoanFlow.loggedIn(backend).mandated();
        Intent next = eSign(s);
        assertEquals(GarreMexESignActivity.class.getName(), next.getComponent().getClassName());
        // Generating the e-sign stores a document id made of DOC plus the application id.
        assertEquals("DOC" + s.appId, LoanFlow.prefs().getEsignDocId());
        // The declined insurance is recorded on the application as the string 1.
        assertEquals("1", s.application().getAsJsonObject("insurance").get("isInsuranceRejected").getAsString());
    }

    /** The stand-in set to name Digio at app-init (the splash screen fetches it). */
    @Test
    public void digioServiceOpensEDocument() {
        // Set before the flow is built, because the service name is read while the flow starts up.
        System.setProperty("backend.esign", "digio");
        try {
            LoanFlow s = LoanFlow.loggedIn(backend).mandated();
            Intent signing = eSign(s);
            assertEquals(EDocumentActivity.class.getName(), signing.getComponent().getClassName());
            // The signing intent itself opens the document screen, which signs and moves on to the
            // status screen.
            assertEquals(ObnoVoStatusActivity.class.getName(), LoanFlow.nextScreen(LoanFlow.open(EDocumentActivity.class, signing)));
            // The OBNOVO poll reports Success once signing has gone through.
            assertEquals("Success", s.poll("OBNOVO").get("status").getAsString());
        } finally {
            System.clearProperty("backend.esign");
        }
    }
}

/*
 * Runs the e-sign screen's OTP flow against the test backend for a user whose application has
 * reached the mandate stage. The test clicks the accept button and waits for the OTP card to
 * appear, as the sign that the code was sent. It then types the code the backend recorded for the
 * user's mobile and checks both the next screen and the server's OBNOVO status.
 */
package com.ralnenor.simplycash.screens.GarreMexESign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Accepting the terms sends the e-sign OTP to the mobile; the OTP signs the agreement and the confirmation poll opens. */
@RunWith(RobolectricTestRunner.class)
public class GarreMexESignActivityTest extends AppTest {

    @Test
    public void otpSignsTheAgreement() {
        LoanFlow s = LoanFlow.loggedIn(backend).mandated();
        // GPS is enabled in the shadow location manager before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The document id is the application id with a DOC prefix, and the user's email goes along
        // as an extra.
        GarreMexESignActivity screen = LoanFlow.open(GarreMexESignActivity.class, s.intent(GarreMexESignActivity.class)
                .putExtra("documentId", "DOC" + s.appId).putExtra("email", s.email));
        // Gives the screen's start-up work time to finish before the accept button is clicked.
        LoanFlow.settle(1500);
        screen.findViewById(R.id.garreMexESignBtn).performClick();
        View otpCard = screen.findViewById(R.id.otpMCV);
        waitFor(() -> otpCard.getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.et_otp)).setText(backend.lastOtp(s.mobile));
        screen.findViewById(R.id.verifyOTP).performClick();
        assertEquals(ObnoVoStatusActivity.class.getName(), LoanFlow.nextScreen(screen));
        // The backend's OBNOVO status confirms the signing itself, not just the change of screen.
        assertEquals("Success", s.poll("OBNOVO").get("status").getAsString());
    }
}

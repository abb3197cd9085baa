/*
 * Opens the KYC options with a "kycinstruction" extra and waits for the Aadhaar card to become
 * visible. The driving-licence card must then be visible, while the voter-ID card and the error
 * text stay gone. Tapping the driving-licence card must start its form with the user's application
 * id.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.DrivingLicense.DrivingLicenseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The options screen shows the KYC routes the server offers (available-kyc); driving licence opens its form. */
@RunWith(RobolectricTestRunner.class)
public class KYCOptionSelectionActivityTest extends AppTest {

    @Test
    public void showsErrorAndOfferedOptionsAndOpensDrivingLicence() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        KYCOptionSelectionActivity a = Robolectric.buildActivity(KYCOptionSelectionActivity.class,
                user.intent(KYCOptionSelectionActivity.class).putExtra("kycinstruction", "kycinstruction")).setup().get();
        // Opened from the instructions the Aadhaar card starts hidden; the server offers Aadhaar and driving licence.
        waitFor(() -> a.findViewById(R.id.aadhaarCV).getVisibility() == View.VISIBLE);
        // Driving licence is offered alongside Aadhaar, so its card is shown as well.
        assertEquals(View.VISIBLE, a.findViewById(R.id.drivingLicenseCV).getVisibility());
        // Voter ID is not among the routes the server offers, so its card stays gone.
        assertEquals(View.GONE, a.findViewById(R.id.voterIdCV).getVisibility());
        // No "error" extra was passed, and the error text stays gone.
        assertEquals(View.GONE, a.findViewById(R.id.errorText).getVisibility());

        a.findViewById(R.id.drivingLicenseCV).performClick();
        Intent next = LoanFlow.next(a);
        assertEquals(DrivingLicenseActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra returns 0 when "appId" is absent, so a missing id fails this check.
        assertEquals(user.appId, next.getIntExtra("appId", 0));
    }
}

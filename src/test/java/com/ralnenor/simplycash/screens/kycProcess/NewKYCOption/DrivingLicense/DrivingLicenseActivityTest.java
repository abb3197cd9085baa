/*
 * A helper fills in and submits the driving-licence form for a user whose gender is already set to
 * the value shown as "Female". The test first submits a licence number the server rejects, which
 * must lead back to the KYC options with an instruction and an error message. It then submits a
 * valid number, which must lead to personal details and record "DL" as the applicant's first
 * identity.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.DrivingLicense;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption.KYCOptionSelectionActivity;
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity;
import com.ralnenor.simplycash.views.NewMultiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The driving licence with date of birth and gender (already on the application) is checked by the server;
 * a valid one leads to personal details, a rejected one back to the KYC options with the reason.
 */
@RunWith(RobolectricTestRunner.class)
public class DrivingLicenseActivityTest extends AppTest {

    /**
     * submit builds the screen from the user's intent and waits until the gender loaded from the
     * applicant is shown. It then fills in the date of birth, ticks the consent box, types the
     * licence number and taps Next. It returns the activity so the caller can read the intent it
     * started.
     */
    private static DrivingLicenseActivity submit(LoanFlow user, String licence) {
        DrivingLicenseActivity a = Robolectric.buildActivity(DrivingLicenseActivity.class,
                user.intent(DrivingLicenseActivity.class)).setup().get();
        NewMultiView gender = a.findViewById(R.id.genderMv);
        // The form must not be filled in before the applicant's gender has loaded, which is why
        // the wait comes first.
        waitFor(() -> "Female".equals(gender.getTextString()));
        ((EditText) a.findViewById(R.id.dateOfBirthEt)).setText("15-08-1990");
        ((CheckBox) a.findViewById(R.id.kycDLCheckbox)).setChecked(true);
        ((EditText) a.findViewById(R.id.drivingLicenseNoEt)).setText(licence);
        a.findViewById(R.id.kycDLNextBtn).performClick();
        return a;
    }

    @Test
    public void validLicenceGoesToPersonalDetailsAndInvalidBackToOptions() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        // genderId "2" is set before any screen opens, because submit waits for it to appear as
        // "Female".
        user.updateApplicant("{\"genderId\":\"2\"}");

        // Rejection returns to the options screen with "drivingLicenseError" as its instruction
        // and the server's reason as its error.
        Intent rejected = LoanFlow.next(submit(user, "MH12ABCDEFGH"));
        assertEquals(KYCOptionSelectionActivity.class.getName(), rejected.getComponent().getClassName());
        assertEquals("drivingLicenseError", rejected.getStringExtra("kycinstruction"));
        // trim removes surrounding whitespace so that only the reason's words are compared.
        assertEquals("Driving licence number is not valid", rejected.getStringExtra("error").trim());

        // The same user submits again with a valid number, which proceeds to personal details.
        Intent next = LoanFlow.next(submit(user, "MH1220110012345"));
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
        // After a valid submission, the applicant's first identity entry is named "DL".
        assertEquals("DL", user.applicant().getAsJsonArray("identity").get(0).getAsJsonObject().get("identityName").getAsString());
    }
}

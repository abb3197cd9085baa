package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.DrivingLicense;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup2;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption.KYCOptionSelectionActivity;
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity;
import com.ralnenor.simplycash.views.NewMultiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 22: the driving licence with date of birth and gender (already on the application) is checked by the server;
 * a valid one leads to personal details, a rejected one back to the KYC options with the reason.
 */
@RunWith(RobolectricTestRunner.class)
public class DrivingLicenseActivityTest extends AppTest {

    private static DrivingLicenseActivity submit(LoanFlowSetup2 user, String licence) {
        DrivingLicenseActivity a = Robolectric.buildActivity(DrivingLicenseActivity.class,
                user.intent(DrivingLicenseActivity.class)).setup().get();
        NewMultiView gender = a.findViewById(R.id.genderMv);
        waitFor(() -> "Female".equals(gender.getTextString()));
        ((EditText) a.findViewById(R.id.dateOfBirthEt)).setText("15-08-1990");
        ((CheckBox) a.findViewById(R.id.kycDLCheckbox)).setChecked(true);
        ((EditText) a.findViewById(R.id.drivingLicenseNoEt)).setText(licence);
        a.findViewById(R.id.kycDLNextBtn).performClick();
        return a;
    }

    @Test
    public void validLicenceGoesToPersonalDetailsAndInvalidBackToOptions() {
        LoanFlowSetup2 user = LoanFlowSetup2.loggedIn(backend).withLoan();
        JsonObject applicant = LoanFlowSetup2.o("id", user.applicantId, "genderId", "2");
        JsonArray applicants = new JsonArray();
        applicants.add(applicant);
        JsonObject update = LoanFlowSetup2.o("id", user.appId);
        update.add("applicant", applicants);
        LoanFlowSetup2.call("PUT", "alnotro/loan/application/" + user.appId, user, update);

        Intent rejected = LoanFlowSetup2.next(submit(user, "MH12ABCDEFGH"));
        assertEquals(KYCOptionSelectionActivity.class.getName(), rejected.getComponent().getClassName());
        assertEquals("drivingLicenseError", rejected.getStringExtra("kycinstruction"));
        assertEquals("Driving licence number is not valid", rejected.getStringExtra("error").trim());

        Intent next = LoanFlowSetup2.next(submit(user, "MH1220110012345"));
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DL", user.applicant().getAsJsonArray("identity").get(0).getAsJsonObject().get("identityName").getAsString());
    }
}

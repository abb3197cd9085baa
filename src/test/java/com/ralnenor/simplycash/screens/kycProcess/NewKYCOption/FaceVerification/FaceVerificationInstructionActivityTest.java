package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivityTest;
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity;
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * After the e-Aadhaar KYC (the photo its record holds is the reference), the button takes a selfie, the
 * liveness result is saved with the capture's address, the selfie is matched with the photo, and the KYC goes on to the
 * personal details. On the CKYC route the same, from the KYC terms screen: a PAN whose KYC another application
 * finished has a CKYC record, and the photo the record holds is the reference. Native graphics, so that the images
 * are real ones.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerificationInstructionActivityTest extends AppTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void selfieIsCapturedMatchedAndTheKycGoesOn() throws Exception {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        FaceVerificationInstructionActivity a = LoanFlow.open(FaceVerificationInstructionActivity.class,
                InitTorvolinKYCActivityTest.eAadhaarApproved(user));
        String photo = user.applicant().get("facematch").getAsString();
        waitFor(() -> new File(a.getAppImageDirectory()).exists() && user.stepStatus("28").equals("In-Progress"));

        a.findViewById(R.id.proceedToClickSelfieBtn).performClick();
        assertEquals(PersonalDetailsActivity.class.getName(), LoanFlow.nextScreen(a));
        assertEquals("1", user.call("GET", "loan/application/" + user.appId + "/applicant/" + user.applicantId + "/ekyc/details", null)
                .getAsJsonObject().get("face").getAsString());
        assertTrue(new File(user.applicant().get("liveness").getAsString()).isFile());
        // The reference photo stays on record for a later face check.
        assertEquals(photo, user.applicant().get("facematch").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ckycRecordsPhotoIsTheReference() throws Exception {
        LoanFlow earlier = LoanFlow.loggedIn(backend).withPan(LoanFlow.PAN);
        InitTorvolinKYCActivityTest.eAadhaarApproved(earlier);
        earlier.post("loan/application/" + earlier.appId + "/applicant/" + earlier.applicantId + "/hyperverge", JsonParser
                .parseString("{\"mode\":\"FACEMATCH\",\"data\":{\"raw_response\":{\"result\":{\"match-score\":100}}}}").getAsJsonObject());

        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        WelsaViaActivity terms = LoanFlow.open(WelsaViaActivity.class, user.intent(WelsaViaActivity.class).putExtra("comeFrom", "CV"));
        RecyclerView list = terms.findViewById(R.id.welsaViaRv);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        ((EditText) terms.findViewById(R.id.dateOfBirthEt)).setText("15-08-1990");
        ((EditText) terms.findViewById(R.id.identityDetailsPanEt)).setText(LoanFlow.PAN);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.customCheckboxLayoutBx)).setChecked(true);
        terms.findViewById(R.id.welsaViaStartBt).performClick();
        FaceVerificationInstructionActivity a = LoanFlow.open(FaceVerificationInstructionActivity.class, LoanFlow.next(terms));
        waitFor(() -> new File(a.getAppImageDirectory()).exists() && user.stepStatus("28").equals("In-Progress"));

        a.findViewById(R.id.proceedToClickSelfieBtn).performClick();
        assertEquals(PersonalDetailsActivity.class.getName(), LoanFlow.nextScreen(a));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStoredLivenessImageIsMatchedOnlyWhenTheUserTaps() throws Exception {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        Intent screen = InitTorvolinKYCActivityTest.eAadhaarApproved(user);
        String photo = user.applicant().get("facematch").getAsString();
        user.post("loan/application/" + user.appId + "/applicant/" + user.applicantId + "/hyperverge",
                JsonParser.parseString("{\"mode\":\"LIVENESS\",\"data\":{\"raw_response\":{\"imageUri\":\"" + photo + "\"}}}")
                        .getAsJsonObject());
        FaceVerificationInstructionActivity a = LoanFlow.open(FaceVerificationInstructionActivity.class, screen);
        waitFor(() -> new File(a.getAppImageDirectory()).exists() && user.stepStatus("28").equals("In-Progress"));
        LoanFlow.settle(2000);
        // Opening the screen fetches the reference only: no liveness copy is saved and nothing is matched yet.
        assertTrue(Arrays.stream(new File(a.getAppImageDirectory()).list()).noneMatch(f -> f.startsWith("CKYC_")));
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.proceedToClickSelfieBtn).performClick();
        assertEquals(PersonalDetailsActivity.class.getName(), LoanFlow.nextScreen(a));
    }
}

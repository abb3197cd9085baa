package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivityTest;
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 24: after the e-Aadhaar KYC (the photo its record holds is the reference), the button takes a selfie, the
 * liveness result is saved with the capture's address, the selfie is matched with the photo, and the KYC goes on to the
 * personal details. Native graphics, so that the images are real ones.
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
}

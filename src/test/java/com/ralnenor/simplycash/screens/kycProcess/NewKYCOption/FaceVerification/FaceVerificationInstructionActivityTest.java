package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.net.Uri;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 24: after the Aadhaar KYC (its photo on record), the button takes a selfie, the liveness result is saved, the
 * selfie is matched with the photo, and the KYC goes on to the personal details. Native graphics, so that the images
 * are real ones.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerificationInstructionActivityTest extends AppTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void selfieIsCapturedMatchedAndTheKycGoesOn() throws IOException {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "aadhaar-photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        user.updateApplicant("{\"kycDetails\":{\"kycSource\":\"OKYC\"},\"facematch\":\"" + Uri.fromFile(photo) + "\"}");
        FaceVerificationInstructionActivity a = LoanFlow.open(FaceVerificationInstructionActivity.class,
                user.intent(FaceVerificationInstructionActivity.class).putExtra("kyctype", "OKYC")
                        .putExtra("isRetry", false).putExtra("comingFor", "OKYC"));
        waitFor(() -> new File(a.getAppImageDirectory()).exists() && user.stepStatus("28").equals("In-Progress"));

        a.findViewById(R.id.proceedToClickSelfieBtn).performClick();
        assertEquals(PersonalDetailsActivity.class.getName(), LoanFlow.nextScreen(a));
        assertEquals("1", user.call("GET", "loan/application/" + user.appId + "/applicant/" + user.applicantId + "/ekyc/details", null)
                .getAsJsonObject().get("face").getAsString());
        // The reference photo stays on record for a later face check.
        assertEquals(Uri.fromFile(photo).toString(), user.applicant().get("facematch").getAsString());
    }
}

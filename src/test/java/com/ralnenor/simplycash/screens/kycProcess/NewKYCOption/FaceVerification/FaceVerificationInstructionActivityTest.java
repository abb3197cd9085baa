package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 24 (app side): with no selfie on record the button opens the face capture; the capture can't run here (the
 * HyperVerge stand-in reports it unavailable), so the screen must give the button back and send nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerificationInstructionActivityTest extends AppTest {

    @Test
    public void failedCaptureReenablesTheButtonAndSendsNothing() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        FaceVerificationInstructionActivity a = Robolectric.buildActivity(FaceVerificationInstructionActivity.class,
                user.intent(FaceVerificationInstructionActivity.class).putExtra("kyctype", "OKYC")
                        .putExtra("isRetry", false).putExtra("comingFor", "OKYC")).setup().get();
        waitFor(() -> user.stepStatus("28").equals("In-Progress"));

        a.findViewById(R.id.proceedToClickSelfieBtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.proceedToClickSelfieBtn).isClickable());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(user.applicant().get("liveness") == null || user.applicant().get("liveness").isJsonNull());
    }
}

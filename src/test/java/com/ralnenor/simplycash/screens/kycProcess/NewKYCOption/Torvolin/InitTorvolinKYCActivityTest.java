package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 20: the e-Aadhaar start opens the partner page in the web view screen; the user approves there (the page's
 * Approve link, followed as the web view would), the web view returns the redirect's status and the app fetches the
 * e-Aadhaar, which the server records as the applicant's Aadhaar KYC; with no face on record, face verification follows.
 */
@RunWith(RobolectricTestRunner.class)
public class InitTorvolinKYCActivityTest extends AppTest {

    @Test
    public void approvedEAadhaarIsFetched() throws Exception {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        InitTorvolinKYCActivity a = Robolectric.buildActivity(InitTorvolinKYCActivity.class,
                user.intent(InitTorvolinKYCActivity.class).putExtra("comeFrom", "")).setup().get();
        waitFor(() -> a.findViewById(R.id.initiateAdharKYCBtn).isEnabled());

        a.findViewById(R.id.initiateAdharKYCBtn).performClick();
        Intent web = LoanFlow.next(a);
        assertEquals(TorvoLinWebViewActivity.class.getName(), web.getComponent().getClassName());
        String page;
        try (InputStream in = new URL(TorvoLinWebViewActivity.Companion.getPendingUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher approve = Pattern.compile("id='approve' href='([^']+)'").matcher(page);
        approve.find();
        String redirect = approve.group(1);
        new URL(redirect).openStream().close();
        shadowOf(a).receiveResult(web, Activity.RESULT_OK,
                new Intent().putExtra("status", Uri.parse(redirect).getQueryParameter("status")));

        Intent next = LoanFlow.next(a);
        assertEquals(FaceVerificationInstructionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Torvolin", next.getStringExtra("kyctype"));
        assertEquals("Torvolin", user.applicant().get("kycMode").getAsString());
    }
}

package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
 * The e-Aadhaar start opens the partner pages in the web view screen; the user signs in and approves there (each
 * page loaded, and its link followed, as the web view would), the web view returns the redirect's status by itself and
 * the app fetches the e-Aadhaar, which the server records as the applicant's Aadhaar KYC; with no face on record, face
 * verification follows.
 */
@RunWith(RobolectricTestRunner.class)
public class InitTorvolinKYCActivityTest extends AppTest {

    /** The e-Aadhaar screen started, the partner's pages answered as the user would, and the screen it goes on to. */
    public static Intent eAadhaarApproved(LoanFlow user) throws Exception {
        InitTorvolinKYCActivity a = Robolectric.buildActivity(InitTorvolinKYCActivity.class,
                user.intent(InitTorvolinKYCActivity.class).putExtra("comeFrom", "")).setup().get();
        waitFor(() -> a.findViewById(R.id.initiateAdharKYCBtn).isEnabled());

        a.findViewById(R.id.initiateAdharKYCBtn).performClick();
        Intent web = LoanFlow.next(a);
        assertEquals(TorvoLinWebViewActivity.class.getName(), web.getComponent().getClassName());
        TorvoLinWebViewActivity partner = LoanFlow.open(TorvoLinWebViewActivity.class, web);
        WebView view = partner.findViewById(R.id.torvoLinWebview);
        WebViewClient client = shadowOf(view).getWebViewClient();
        for (int load = 0; load < 3 && !partner.isFinishing(); load++) {
            String url = shadowOf(view).getLastLoadedUrl(), page;
            try (InputStream in = new URL(url).openStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            client.onPageFinished(view, url);
            Matcher link = Pattern.compile("id='(next|approve)' href='([^']+)'").matcher(page);
            if (link.find()) client.shouldOverrideUrlLoading(view, link.group(2));
        }
        assertEquals(Activity.RESULT_OK, shadowOf(partner).getResultCode());
        shadowOf(a).receiveResult(web, Activity.RESULT_OK, shadowOf(partner).getResultIntent());
        return LoanFlow.next(a);
    }

    @Test
    public void approvedEAadhaarIsFetched() throws Exception {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        Intent next = eAadhaarApproved(user);
        assertEquals(FaceVerificationInstructionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Torvolin", next.getStringExtra("kyctype"));
        assertEquals("Torvolin", user.applicant().get("kycMode").getAsString());
    }

    @Test
    public void aSecondEAadhaarWithTheFaceOnRecordGoesOnToFaceVerification() throws Exception {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        eAadhaarApproved(user);
        Intent next = eAadhaarApproved(user);
        assertEquals(FaceVerificationInstructionActivity.class.getName(), next.getComponent().getClassName());
    }
}

package com.ralnenor.simplycash.screens.calleBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.calleBex.aadhaarFail.AadhaarFailActivity;
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Aadhaar e-KYC web page (no screen starts this one in the code, so it starts with the link the server
 * gives for the applicant) loads in the web view, and Proceed goes on to personal details.
 */
@RunWith(RobolectricTestRunner.class)
public class AadharVerificationActivityTest extends AppTest {

    @Test
    public void loadsTheEkycPageAndProceedsToPersonalDetails() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        String url = user.post("loan/application/" + user.appId + "/applicant/" + user.applicantId + "/ekyc", LoanFlow.o())
                .getAsJsonObject().get("url").getAsString();
        AadharVerificationActivity a = Robolectric.buildActivity(AadharVerificationActivity.class,
                user.intent(AadharVerificationActivity.class).putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.aadharVerificationWebView)).getLastLoadedUrl());

        a.findViewById(R.id.proceedBt).performClick();
        Intent next = LoanFlow.next(a);
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.appId, next.getIntExtra("appId", 0));
    }

    /** Back before the page is verified offers to cancel the application (the screen holds no loan to step back in). */
    @Test
    public void backOffersToCancelTheApplication() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        AadharVerificationActivity a = Robolectric.buildActivity(AadharVerificationActivity.class,
                user.intent(AadharVerificationActivity.class).putExtra("url", "https://api.example/")).setup().get();
        a.findViewById(R.id.stepProgressToolbarBackBt).performClick();
        assertTrue(a.getCancelLoanAppAlertDialog().isShowing());
    }

    /** The failure screen (which nothing starts either) opens with the message it is given. */
    @Test
    public void failureScreenShowsItsMessage() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        AadhaarFailActivity fail = LoanFlow.open(AadhaarFailActivity.class, user.intent(AadhaarFailActivity.class)
                .putExtra("stepNo", 2).putExtra("showStepNo", 2).putExtra("message", "Aadhaar not verified"));
        assertEquals("Aadhaar not verified", LoanFlow.text(fail, R.id.aadhaarVerificationMessageTv));
    }
}

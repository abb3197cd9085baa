/*
 * Exercises PersonalDetailsActivity against the test backend: PAN verification on arrival from
 * KYC, the route to the PAN-failed screen, the mailing-address choice, and Next becoming usable
 * again after a failed submit. Each test seeds an applicant through LoanFlow and opens the screen
 * with start. readyForNext brings the screen to the point where only Next is left, and the two
 * Next tests then break one thing each: the stored user id or the server.
 */
package com.ralnenor.simplycash.screens.personaldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.remote.entry.AppUser;
import com.ralnenor.simplycash.data.remote.otp.model.AuthToken;
import com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss.NewOfficeMapsActivity;
import com.ralnenor.simplycash.screens.personaldetails.panFailed.PanFailActivity;
import com.ralnenor.simplycash.views.NewMultiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import simplycash.backend.BackendServer;

/**
 * The personal-details screen verifies the PAN KYC brought; a PAN the NSDL rule refuses goes to the PAN-failed screen; Next is usable
 * again when the details cannot go on.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsActivityTest extends AppTest {

    /**
     * The screen is opened from a plain Intent carrying the application, the applicant and
     * comeFrom "KYC", the same extras in every test here.
     */
    private static PersonalDetailsActivity start(LoanFlow s) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra("appId", s.appId).putExtra("applicantId", s.applicantId).putExtra("comeFrom", "KYC");
        return LoanFlow.open(PersonalDetailsActivity.class, intent);
    }

    /** After KYC with a verified PAN, parents' names, language and a serviceable permanent address; the mailing address kept the same. */
    private static PersonalDetailsActivity readyForNext() {
        LoanFlow s = LoanFlow.loggedIn(backend).withPan(LoanFlow.PAN);
        // The applicant JSON holds every field the screen needs before Next, so the submit reaches
        // the server instead of stopping at validation.
        s.updateApplicant("{\"kycDetails\":{\"kycSource\":\"OKYC\"},\"relationshipTypeId\":\"FTH\",\"fatherName\":\"Ravi Rao\","
                + "\"motherName\":\"Sita Rao\",\"languageId\":\"1\",\"address\":[{\"addressTypeId\":\"PERMNENT\",\"house\":\"12\","
                + "\"street\":\"MG Road\",\"pincodeId\":\"400001\"}]}");
        PersonalDetailsActivity screen = start(s);
        EditText pan = screen.findViewById(R.id.personalDetailsPanEt);
        NewMultiView language = screen.findViewById(R.id.langugaeMv);
        // All three are needed: the PAN locked means verification ended, English means the
        // language list loaded and matched languageId 1, and a hidden progress bar means no call
        // is still running.
        waitFor(() -> !pan.isEnabled() && "English".equals(language.getTextString()) && !screen.findViewById(R.id.baseProgressBar).isShown());
        // Choosing no different address keeps the mailing address equal to the permanent one, so
        // no address picker opens.
        screen.findViewById(R.id.noDiffAddBtn).performClick();
        return screen;
    }

    @Test
    public void nextIsUsableAgainWhenNoUserIdIsStored() {
        PersonalDetailsActivity screen = readyForNext();
        AppUser user = LoanFlow.prefs().getUser();
        // Saves the user again with the token string kept but a null user id in AuthToken and a
        // null last argument, so the submit finds no user id.
        LoanFlow.prefs().saveUser(new AppUser(user.getProfile(), new AuthToken(null, user.getAuthToken().getToken()), null));
        screen.findViewById(R.id.personalDetailsNextsBt).performClick();
        // Clickable again with the progress bar hidden means the screen dropped the failed submit
        // instead of leaving the user stuck.
        waitFor(() -> screen.findViewById(R.id.personalDetailsNextsBt).isClickable());
        assertFalse(screen.findViewById(R.id.baseProgressBar).isShown());
    }

    @Test
    public void nextIsUsableAgainWhenTheServiceabilityCheckFails() throws Exception {
        PersonalDetailsActivity screen = readyForNext();
        screen.findViewById(R.id.personalDetailsNextsBt).performClick();
        // The success toast and a hidden progress bar mark the moment the details are saved, which
        // is when the server is stopped.
        waitFor(() -> "Personal Details successfully updated".equals(ShadowToast.getTextOfLatestToast())
                && !screen.findViewById(R.id.baseProgressBar).isShown());
        // The details are submitted; the server goes out of reach before the check, 1 s later.
        backend.stop();
        try {
            waitFor(() -> screen.findViewById(R.id.personalDetailsNextsBt).isClickable());
        } finally {
            // The server is restarted in finally so that later tests, which share backend, still
            // have a running server even if the wait fails.
            backend = new BackendServer().start();
        }
    }

    @Test
    public void validPanIsVerifiedAndLocked() {
        LoanFlow s = LoanFlow.loggedIn(backend).withPan(LoanFlow.PAN);
        PersonalDetailsActivity screen = start(s);
        EditText pan = screen.findViewById(R.id.personalDetailsPanEt);
        // A PAN the server accepts ends with the field disabled and still holding the value sent.
        waitFor(() -> !pan.isEnabled());
        assertEquals(LoanFlow.PAN, pan.getText().toString());
    }

    @Test
    public void refusedPanGoesToPanFailed() {
        LoanFlow s = LoanFlow.loggedIn(backend).withPan("ABCDE1234F");
        PersonalDetailsActivity screen = start(s);
        // A one-element array lets the lambda keep the Intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PanFailActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void differentMailingAddressIsPickedWithTheKycModes() {
        LoanFlow s = LoanFlow.loggedIn(backend).withPan(LoanFlow.PAN);
        // Seeds a KYC source and a next KYC mode that differ, so the assertions below show which
        // value goes into which extra.
        s.updateApplicant("{\"nextKycMode\":\"OKYC\",\"kycDetails\":{\"kycSource\":\"Torvolin\"}}");
        PersonalDetailsActivity screen = start(s);
        EditText pan = screen.findViewById(R.id.personalDetailsPanEt);
        waitFor(() -> !pan.isEnabled());
        screen.findViewById(R.id.yesDiffAddBtn).performClick();
        Intent picker = LoanFlow.next(screen);
        assertEquals(NewOfficeMapsActivity.class.getName(), picker.getComponent().getClassName());
        // The picker gets the KYC source as kycmode and the next KYC mode as nextKycModeStr.
        assertEquals("Torvolin", picker.getStringExtra("kycmode"));
        assertEquals("OKYC", picker.getStringExtra("nextKycModeStr"));
    }
}

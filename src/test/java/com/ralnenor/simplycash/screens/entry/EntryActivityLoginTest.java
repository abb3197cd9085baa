/*
 * Drives the login on the entry screen against the test backend. Most tests start the app, tap
 * login, enter a mobile number and wait until the OTP view says a code was sent. That code is read
 * back from the backend, so the correct one leads to the home screen and a changed one yields the
 * server's error text. Other tests cover a second device that is also asked for an e-mail OTP, an
 * unreachable backend, an employee whose company has no tie-up, and the advertising-ID notice
 * across a rotation.
 */
package com.ralnenor.simplycash.screens.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ralnenor.simplycash.AppFlow;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.Constants;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.IntroPreferences;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.screens.home.HomeActivity;
import com.ralnenor.simplycash.screens.splash.SplashActivity;
import com.ralnenor.simplycash.views.SimpleOtpView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import app.inject.profile.LoginFragment;

/** Log in on the entry screen with the OTP the server sent, then the post-login checks route the user and register the push token. */
@RunWith(RobolectricTestRunner.class)
public class EntryActivityLoginTest extends AppTest {
    /**
     * Set by askForOtp or by the test itself; otpView and login read it, so they only work after
     * one of those has run.
     */
    private EntryActivity entry;

    @Before
    public void noPresetNumber() {
        // Cleared before each test so no value left by another test sits in the shared constant
        // when the login starts.
        Constants.Companion.setMOBILE_NUMBER("0");
    }

    /** Registers the user, logs out, and asks for the login OTP. */
    private void registerThenAskForOtp(String mobile, String email) {
        AppFlow.register(mobile, email);
        ((BaseApp) RuntimeEnvironment.getApplication()).logoutAndNavigate();
        askForOtp(mobile);
    }

    /** Starts the app afresh, opens the login on the entry screen and asks for the OTP for the mobile number. */
    private void askForOtp(String mobile) {
        LoanFlow.launch();
        entry = LoanFlow.open(EntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), EntryActivity.class));
        entry.findViewById(R.id.splashLoginBt).performClick();
        // Idles the main looper so the login fragment opened by the button is in place before its
        // fields are used.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) entry.findViewById(R.id.loginEmailOrPhoneEt)).setText(mobile);
        entry.findViewById(R.id.loginEmailOrMobileForwardIvBt).performClick();
        // Once the title reads the sent-to-mobile text, the backend holds an OTP that lastOtp can
        // return.
        waitFor(() -> text(otpView(R.id.loginMainOtpView), R.id.simpleOtpTitleTv).equals(entry.getString(R.string.otpSentToMobile)));
    }

    private SimpleOtpView otpView(int id) {
        return entry.findViewById(id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private LoginFragment login() {
        // Found by the tag LOGIN_PAGE; findFragmentByTag gives null if no such fragment is added,
        // and the cast keeps it null.
        return (LoginFragment) entry.getSupportFragmentManager().findFragmentByTag("LOGIN_PAGE");
    }

    @Test
    public void registeredUserLogsInWithTheServersOtpAndReadsTheProfileBack() {
        registerThenAskForOtp("9876500001", "asha@mail.example");
        assertEquals("Version : 1.0", text(entry.getWindow().getDecorView(), R.id.entryVersionTv));
        // On the device that registered, only the mobile OTP is asked for, so the e-mail OTP view
        // stays gone.
        assertEquals(View.GONE, otpView(R.id.loginEmailOtpView).getVisibility());

        otpView(R.id.loginMainOtpView).otpEditText.setText(backend.lastOtp("9876500001"));
        entry.findViewById(R.id.loginEmailOrMobileForwardIvBt).performClick();

        assertEquals(HomeActivity.class.getName(), LoanFlow.nextScreen(entry));
        AppPreferences prefs = login().appPreferences;
        // The profile is fetched through the login fragment's own view model, using the stored
        // device id and user id, so the check reads what the app itself would read.
        ProfileData profile = await(login().viewModel.getProfileData(prefs.getDeviceId(), prefs.getUser().getAuthToken().getUserId()));
        assertEquals("9876500001", profile.getPhone());
        assertEquals("asha@mail.example", profile.getEmail());
        assertFalse(prefs.getIsEmployee());
        String userId = prefs.getUser().getAuthToken().getUserId();
        // The token reaches the backend asynchronously, so it is polled for before comparing it
        // with the token Firebase Messaging reports.
        waitFor(() -> backend.pushToken(userId) != null);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), backend.pushToken(userId));
    }

    @Test
    public void wrongOtpShowsTheServersMessageAndStaysOnLogin() {
        registerThenAskForOtp("9876500002", "ravi@mail.example");
        // Chooses 222222 when the real OTP happens to be 111111 and 111111 otherwise, so the
        // entered code never matches.
        String wrong = backend.lastOtp("9876500002").equals("111111") ? "222222" : "111111";

        otpView(R.id.loginMainOtpView).otpEditText.setText(wrong);
        entry.findViewById(R.id.loginEmailOrMobileForwardIvBt).performClick();

        waitFor(() -> !text(otpView(R.id.loginMainOtpView), R.id.simpleOtpErrorTv).isEmpty());
        // After one wrong try the server's message reports 2 attempts left; trim drops surrounding
        // whitespace from the error view.
        assertEquals("Incorrect OTP. 2 attempt(s) left.", text(otpView(R.id.loginMainOtpView), R.id.simpleOtpErrorTv).trim());
        // A failed try must neither start another screen nor store a session.
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
        assertFalse(login().appPreferences.isUserLoggedIn());
    }

    @Test
    public void onAnotherDeviceTheEmailOtpIsAskedAsWell() {
        AppFlow.register("9876500003", "meera@mail.example");
        // Changing ANDROID_ID after registering makes the login come from a different device id,
        // the case in which both OTP views are filled.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
        ((BaseApp) RuntimeEnvironment.getApplication()).logoutAndNavigate();
        askForOtp("9876500003");
        waitFor(() -> text(otpView(R.id.loginEmailOtpView), R.id.simpleOtpTitleTv).equals(entry.getString(R.string.otpSentToEmail)));

        otpView(R.id.loginMainOtpView).otpEditText.setText(backend.lastOtp("9876500003"));
        // The e-mail OTP is looked up by the e-mail address and the mobile one by the number.
        otpView(R.id.loginEmailOtpView).otpEditText.setText(backend.lastOtp("meera@mail.example"));
        entry.findViewById(R.id.loginEmailOrMobileForwardIvBt).performClick();

        assertEquals(HomeActivity.class.getName(), LoanFlow.nextScreen(entry));
    }

    @Test
    public void serverOutOfReachShowsAnErrorOnLogin() throws IOException {
        LoanFlow.launch();
        entry = LoanFlow.open(EntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), EntryActivity.class));
        entry.findViewById(R.id.splashLoginBt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) entry.findViewById(R.id.loginEmailOrPhoneEt)).setText("9876500005");
        // The backend is stopped only after the number is typed and is started again in finally,
        // so later tests reach it even if the wait fails.
        backend.stop();
        try {
            entry.findViewById(R.id.loginEmailOrMobileForwardIvBt).performClick();
            // Only the start of the message is matched, so any detail after "Something went wrong"
            // is accepted.
            waitFor(() -> text(entry.getWindow().getDecorView(), R.id.loginOtpErrorTv).startsWith("Something went wrong"));
        } finally {
            backend.start();
        }
    }

    @Test
    public void employeeOfACompanyWithoutTieUpIsStoppedAfterLogin() {
        registerThenAskForOtp("9876500004", "kiran@globex.example");

        otpView(R.id.loginMainOtpView).otpEditText.setText(backend.lastOtp("9876500004"));
        entry.findViewById(R.id.loginEmailOrMobileForwardIvBt).performClick();

        // A one-slot array lets the lambda hand the found dialog out, since locals captured by a
        // lambda must be effectively final.
        AlertDialog[] shown = {null};
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only a showing AlertDialog with this exact message counts, so any other dialog
                // open at the same time is ignored.
                if (d.isShowing() && d instanceof AlertDialog && text(d.getWindow().getDecorView(), android.R.id.message)
                    .equals("Globex Corporation has no tie-up with SimplyCash yet.")) shown[0] = (AlertDialog) d;
            }
            return shown[0] != null;
        });
        AlertDialog dialog = shown[0];
        // After login the account is marked as an employee yet not allowed to log in.
        assertTrue(login().appPreferences.getIsEmployee());
        assertFalse(login().appPreferences.getIsAllowedToLogin());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog must send the user back to the splash screen.
        assertEquals(SplashActivity.class.getName(), LoanFlow.nextScreen(entry));
    }

    /** The advertising-ID notice over the login survives a rotation, and its OK is still stored. */
    @Test
    public void adIdNoticeComesBackAfterRotation() {
        LoanFlow.launch();
        ActivityController<EntryActivity> c = Robolectric.buildActivity(EntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EntryActivity.class)).setup();
        c.get().findViewById(R.id.splashLoginBt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity as a rotation would; the idle after it lets the restored
        // notice show before getLatestDialog reads it.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(notice.getWindow().getDecorView(), android.R.id.message).contains("advertising ID"));
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reading IntroPreferences on the new activity shows that the OK pressed on the recreated
        // notice still reached storage.
        assertFalse(new IntroPreferences(c.get()).getDialogShowStatus());
        c.pause().stop().destroy();
    }
}

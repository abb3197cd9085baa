/*
 * Runs sign-up end to end on RegisterActivity against the test backend: open it from the entry
 * screen, verify the e-mail with an OTP, then the mobile number, then register. The helpers chain
 * in that order, because the mobile row is shown only after the e-mail is verified and Register
 * becomes clickable only after both. OTPs are read from the server with backend.lastOtp, so the
 * codes are the ones really sent. Other tests stop the same flow at the mobile OTP, at a wrong
 * code, or at a registration the server refuses.
 */
package com.ralnenor.simplycash.screens.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnenor.simplycash.AppFlow;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.entry.EntryActivity;
import com.ralnenor.simplycash.screens.register.registerSuccess.RegisterSuccessActivity;
import com.ralnenor.simplycash.views.SimpleOtpView;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register from the entry screen, verifying the e-mail id and the mobile number with the OTPs the server sent. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AppTest {
    /**
     * Set by openRegister; every helper below reads from this screen, so openRegister must run
     * first in each test.
     */
    private RegisterActivity reg;

    /** Opens the register screen the way the entry screen's Register button does. */
    private void openRegister() {
        EntryActivity entry = LoanFlow.open(EntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), EntryActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button ignores taps in the first second of uptime
        entry.findViewById(R.id.splashRegisterBt).performClick();
        // LoanFlow.next takes the Intent the entry screen started, so the register screen opens
        // with whatever extras the Register button adds.
        reg = LoanFlow.open(RegisterActivity.class, LoanFlow.next(entry));
    }

    private SimpleOtpView otpView(int id) {
        return reg.findViewById(id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void verifyEmail(String email) {
        ((TextView) reg.findViewById(R.id.registerEmailIDEt)).setText(email);
        reg.findViewById(R.id.registerEmailForwardIvBt).performClick();
        // Waiting for the title to read otpSentToEmail shows the server sent the code before it is
        // typed; typing earlier would verify nothing.
        waitFor(() -> text(otpView(R.id.registerEmailOtpView), R.id.simpleOtpTitleTv).equals(reg.getString(R.string.otpSentToEmail)));
        // Setting the OTP text alone submits it; no button is pressed.
        otpView(R.id.registerEmailOtpView).otpEditText.setText(backend.lastOtp(email));
        waitFor(() -> reg.findViewById(R.id.registerMobileNoEt).isShown());
    }

    /**
     * Kept apart from verifyMobile because the refused-number test must stop after the request,
     * before any OTP arrives.
     */
    private void askMobileOtp(String mobile) {
        ((TextView) reg.findViewById(R.id.registerMobileNoEt)).setText(mobile);
        reg.findViewById(R.id.registerMobileForwardIvBt).performClick();
    }

    private void verifyMobile(String mobile) {
        askMobileOtp(mobile);
        waitFor(() -> text(otpView(R.id.registerMobileOtpView), R.id.simpleOtpTitleTv).equals(reg.getString(R.string.otpSentToMobile)));
        otpView(R.id.registerMobileOtpView).otpEditText.setText(backend.lastOtp(mobile));
        // Register turning clickable is the sign that both verifications are done.
        waitFor(() -> reg.findViewById(R.id.registerUpBt).isClickable());
    }

    @Test
    public void newUserVerifiesBothChannelsAndIsRegistered() {
        openRegister();
        // None of these is shown at start: the mobile field, both ticks and both OTP views are
        // hidden until the e-mail step goes on.
        for (int id : new int[] {R.id.registerMobileNoEt, R.id.registerEmailSuccessIv, R.id.registerMobileSuccessIv, R.id.registerEmailOtpView, R.id.registerMobileOtpView}) {
            assertFalse(reg.findViewById(id).isShown()); // the e-mail row alone at start
        }
        TextView email = reg.findViewById(R.id.registerEmailIDEt);
        LinearLayout emailRow = (LinearLayout) email.getParent(); // field, arrow and tick in one row
        assertEquals(LinearLayout.HORIZONTAL, emailRow.getOrientation());
        assertSame(emailRow, reg.findViewById(R.id.registerEmailForwardIvBt).getParent());
        assertSame(emailRow, reg.findViewById(R.id.registerEmailSuccessIv).getParent());
        // An address with no dot in the domain is refused on the spot with a field error, and no
        // OTP view opens.
        email.setText("neha@mail");
        reg.findViewById(R.id.registerEmailForwardIvBt).performClick();
        assertEquals(reg.getString(R.string.invalidEmailError), String.valueOf(email.getError()));
        verifyEmail("neha@mail.example");
        // A good address later clears the earlier error.
        assertNull(email.getError());
        verifyMobile("9876511111");

        reg.findViewById(R.id.registerUpBt).performClick();

        assertEquals(RegisterSuccessActivity.class.getName(), LoanFlow.nextScreen(reg));
        // A fresh AppPreferences reads what the screen stored, proving the profile was saved and
        // not only held in memory.
        AppPreferences prefs = new AppPreferences(reg, new Gson());
        assertEquals("9876511111", prefs.getUser().getProfile().getPhone());
        assertEquals("neha@mail.example", prefs.getUser().getProfile().getEmail());
    }

    @Test
    public void registeredMobileNumberIsRefusedAtTheOtp() {
        // Registers the number beforehand, so only the mobile OTP request can refuse it; the
        // e-mail used below is new.
        AppFlow.register("9876522222", "old@mail.example");
        openRegister();
        verifyEmail("new@mail.example");

        askMobileOtp("9876522222");

        // The refusal shows in the mobile OTP view's error line, so the test waits for that text
        // rather than for a toast.
        waitFor(() -> !text(otpView(R.id.registerMobileOtpView), R.id.simpleOtpErrorTv).isEmpty());
        assertEquals("This mobile number is already registered. Please log in.", text(otpView(R.id.registerMobileOtpView), R.id.simpleOtpErrorTv).trim());
    }

    @Test
    public void anAllZeroCodeIsSentForVerification() {
        openRegister();
        ((TextView) reg.findViewById(R.id.registerEmailIDEt)).setText("zero@mail.example");
        reg.findViewById(R.id.registerEmailForwardIvBt).performClick();
        waitFor(() -> text(otpView(R.id.registerEmailOtpView), R.id.simpleOtpTitleTv).equals(reg.getString(R.string.otpSentToEmail)));

        // A code of zeros is still sent for checking instead of being blocked on the screen, and
        // the answer appears in the error line.
        otpView(R.id.registerEmailOtpView).otpEditText.setText("000000");

        waitFor(() -> !text(otpView(R.id.registerEmailOtpView), R.id.simpleOtpErrorTv).isEmpty());
    }

    @Test
    public void registrationTheServerRefusesShowsItsMessage() {
        openRegister();
        verifyEmail("dev@mail.example");
        verifyMobile("9876533333");
        // The number is registered by someone else after both checks pass, so only the final
        // register call can refuse it.
        AppFlow.register("9876533333", "dev2@mail.example");

        reg.findViewById(R.id.registerUpBt).performClick();

        // Waits for either toast so that a success ends the wait at once and the next assertion
        // fails with a clear message.
        waitFor(() -> ShadowToast.showedToast("You are already registered. Please log in.\n") || ShadowToast.showedToast("User registered successfully"));
        assertTrue(ShadowToast.showedToast("You are already registered. Please log in.\n"));
        // Drains every started Intent; one with no component can pass, but none may name a screen
        // of the app.
        for (Intent i; (i = shadowOf(reg).getNextStartedActivity()) != null; ) {
            assertNull("no app screen opens", i.getComponent());
        }
    }
}

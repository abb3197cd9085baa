/*
 * Covers the two end-of-application screens. AppRejectedActivity is opened through its launcher
 * with a logged-in applied application. Its help button is checked on one instance, and its
 * back-press logout on a second, fresh instance. AppClosedActivity is opened the same way to check
 * that it offers a new loan.
 */
package com.ralnenor.simplycash.screens.rejected;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static com.ralnenor.simplycash.LoanFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.closed.AppClosedActivity;
import com.ralnenor.simplycash.screens.help.HelpActivity;
import com.ralnenor.simplycash.screens.loan.LoanActivity;
import com.ralnenor.simplycash.screens.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rejected screen offers help (without raising a query) and logout; the closed screen offers a new loan. */
@RunWith(RobolectricTestRunner.class)
public class AppRejectedActivityTest extends AppTest {

    @Test
    public void rejectedOffersHelpAndLogout() {
        LoanFlow app = LoanFlow.loggedIn(backend).applied();
        AppRejectedActivity screen = Robolectric.buildActivity(AppRejectedActivity.class, startedBy(host ->
                AppRejectedActivity.launcher.launch(host, app.appId, app.applicantId, 9, 6, "Rejected", "Rejected"))).setup().get();
        // The detail line is "Step 6 of" followed by the totalSteps integer resource, so the 6
        // passed to the launcher is what it shows.
        assertEquals("Step 6 of " + screen.getResources().getInteger(R.integer.totalSteps), text(screen, R.id.appRejectedDetailTv));
        screen.findViewById(R.id.appRejectedRetryBt).performClick();
        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // comingFor "reject" tells the help screen where it was opened from; the help screen opens
        // without a query being raised.
        assertEquals("reject", help.getStringExtra("comingFor"));

        // A second instance is built because the first has already started help and its
        // started-Intent queue has been read.
        screen = Robolectric.buildActivity(AppRejectedActivity.class, startedBy(host ->
                AppRejectedActivity.launcher.launch(host, app.appId, app.applicantId, 9, 6, "Rejected", "Rejected"))).setup().get();
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout work after the positive button is posted, so the main looper is drained
        // before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LoanFlow.prefs().isUserLoggedIn());
    }

    @Test
    public void closedOffersANewLoan() {
        // The closed screen needs a logged-in user in preferences; the application ids are passed
        // straight to its start method.
        LoanFlow.loggedIn(backend);
        AppClosedActivity screen = Robolectric.buildActivity(AppClosedActivity.class,
                startedBy(host -> AppClosedActivity.Companion.start(host, 101, 102))).setup().get();
        screen.findViewById(R.id.applyForNewLoanBt).performClick();
        assertEquals(LoanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

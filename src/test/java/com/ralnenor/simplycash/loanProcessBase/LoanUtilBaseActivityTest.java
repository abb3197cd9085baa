/*
 * Covers the shared loan-step behaviour that screens such as the personal-details status screen
 * inherit. Most tests start a fresh logged-in user with an application on the test backend through
 * stepScreen. They act through the screen's buttons, dialogs and public methods. They then check
 * what the screen started or showed, and what application, ui map or event counts the backend now
 * holds. Confirmation dialogs are accepted by confirm, which must run after the action that raised
 * the dialog.
 */
package com.ralnenor.simplycash.loanProcessBase;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication;
import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentDetailsActivity;
import com.ralnenor.simplycash.screens.home.HomeActivity;
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity;
import com.ralnenor.simplycash.screens.loan.LoanActivity;
import com.ralnenor.simplycash.screens.personaldetails.personalDetailsStatusScreen.PersonalDetailsStatusActivity;
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity;

import java.time.LocalDate;
import java.time.ZoneId;

import app.ui.UiMapNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * On a loan step screen (the personal-details status screen): cancelling the application, going back by
 * the server's UI map, the stage-reversal and LMS cut-off notices, marking a step in progress, analytics events.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanUtilBaseActivityTest extends AppTest {
    /**
     * Set by stepScreen and read afterwards for ids and for the backend's copy of the application,
     * so stepScreen must run first in any test that uses it.
     */
    private LoanFlow app;

    /**
     * Each call creates a new user with an application, so ids never carry over between tests; the
     * launch goes through the screen's own start helper.
     */
    private PersonalDetailsStatusActivity stepScreen() {
        app = LoanFlow.loggedIn(backend).applied();
        return Robolectric.buildActivity(PersonalDetailsStatusActivity.class, startedBy(host ->
                PersonalDetailsStatusActivity.Companion.start(host, app.appId, app.applicantId, 4, 2, null))).setup().get();
    }

    /**
     * Accepts the most recent dialog, then idles the main looper so the work the click posted has
     * run before the test goes on.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelConfirmedClosesTheApplicationAndGoesHome() {
        PersonalDetailsStatusActivity screen = stepScreen();
        screen.findViewById(R.id.statusCancelBt).performClick();
        confirm();
        // Once the screen finishes, it must have started the home screen, and the backend must
        // record the application as Closed.
        waitFor(screen::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Closed", app.application().get("lifecycleStatus").getAsString());
    }

    @Test
    public void uiMapGoesBackToTheServersPreviousStepOrOffersCancel() {
        PersonalDetailsStatusActivity screen = stepScreen();
        LoanApplication loan = new Gson().fromJson(app.application(), LoanApplication.class);

        // Step 17 leads back to the loan screen, and step 3 to the screen held in kycTerms, which
        // also receives the application id; both are resolved from the server's ui map parsed into
        // loan.
        UiMapNavigator.INSTANCE.goBackByStepId(screen, loan, "17", app.appId, app.applicantId);
        assertEquals(LoanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        UiMapNavigator.INSTANCE.goBackByStepId(screen, loan, "3", app.appId, app.applicantId);
        Intent kycTerms = shadowOf(screen).getNextStartedActivity();
        assertEquals(WelsaViaActivity.class.getName(), kycTerms.getComponent().getClassName());
        assertEquals(app.appId, kycTerms.getIntExtra("appId", -1));

        // For a step id that leads nowhere, 99 here, the screen offers to cancel the application
        // instead of navigating.
        UiMapNavigator.INSTANCE.goBackByStepId(screen, loan, "99", app.appId, app.applicantId);
        assertTrue(screen.getCancelLoanAppAlertDialog().isShowing());
    }

    @Test
    public void stageReversalOpensMandateStatusAndCutOffIsToldBeforeIt() {
        // The app reads the wall clock through Robolectric's clock, which starts in 1970: set it to noon today,
        // before the server's 17:00 cut-off.
        SystemClock.setCurrentTimeMillis(LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        PersonalDetailsStatusActivity screen = stepScreen();
        screen.checkForLmsCutOff();
        // The server's notice (its text depends on the server's own clock) is shown before the cut-off.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("5 PM"));

        // Accepting the stage-reversal notice opens the status screen with both ids and finishes
        // the step screen.
        screen.showStageReversalDialog(screen, app.appId, app.applicantId);
        confirm();
        Intent status = shadowOf(screen).getNextStartedActivity();
        assertEquals(ValbeMexStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(app.appId, status.getIntExtra("appId", -1));
        assertEquals(app.applicantId, status.getIntExtra("applicantId", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void markingAStepInProgressUpdatesTheServersUiMap() {
        PersonalDetailsStatusActivity screen = stepScreen();
        LoanApplication loan = new Gson().fromJson(app.application(), LoanApplication.class);
        // The loop below looks for sequence number 3, the value passed here after 0, in the
        // server's copy of the ui map.
        screen.markStepAsInProgress("test-mark step", app.appId, app.applicantId, 0, 3, loan.getUiMap());
        waitFor(() -> {
            // Polls the backend's application: false until the step with sequenceNo 3 reads
            // In-Progress, and false when no such step exists.
            for (JsonElement step : app.application().getAsJsonArray("uiMap")) {
                JsonObject s = step.getAsJsonObject();
                if (s.get("sequenceNo").getAsInt() == 3) return "In-Progress".equals(s.get("status").getAsString());
            }
            return false;
        });
    }

    @Test
    public void markingAStepOnAScreenWithoutViewModelLeavesNoLoader() {
        // The payment-details screen is a loan-util screen that gives no view model.
        PaymentDetailsActivity screen = Robolectric.buildActivity(PaymentDetailsActivity.class, startedBy(host ->
                PaymentDetailsActivity.PaymentDetailsLauncher.start(host, 101, 102, "{\"STATUS\":\"TXN_SUCCESS\"}"))).setup().get();
        // With a null ui map and no view model, the call must still leave the base progress bar
        // hidden once the looper is idle.
        screen.markStepAsInProgress("test-mark step", 101, 102, 0, 3, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.baseProgressBar).isShown());
    }

    @Test
    public void analyticsEventsReachTheServerByApplicationAndByUser() {
        PersonalDetailsStatusActivity screen = stepScreen();
        // One event is keyed by application and one by user; the wait passes only when the backend
        // has counted exactly one under each key.
        screen.getViewModelValue().sendAnalyticsData("test-analytics", app.appId, "Personal details", "PD_1", "START", null);
        screen.getViewModelValue().sendAnalyticsDataByUserId("test-analytics", app.userId, "Login", "LG_1", "END");
        waitFor(() -> backend.events("app:" + app.appId) == 1 && backend.events("user:" + app.userId) == 1);
    }
}

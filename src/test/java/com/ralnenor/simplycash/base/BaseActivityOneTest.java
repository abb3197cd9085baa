/*
 * Drives screens built on the base activity through the signals it reacts to: a call answered 401,
 * an error response with code 503, and connectivity broadcasts. Each test logs a user in against
 * the shared test backend and opens a help screen through that screen's own launch helper. It then
 * causes the signal and waits for the visible result. That result is a finish with the splash
 * screen started next, a maintenance dialog over a screen that stays open, or the no-internet
 * dialog appearing and going away.
 */
package com.ralnenor.simplycash.base;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.DataResponse;
import com.ralnenor.simplycash.screens.help.HelpActivity;
import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity;
import com.ralnenor.simplycash.screens.splash.SplashActivity;

import dialogs.MaintenanceDialog;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A 401 from any call ends at the splash screen, a 503 shows the maintenance dialog (session broadcasts);
 * Losing the connection shows the "Internet Not Available" dialog until it returns.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityOneTest extends AppTest {

    @Test
    public void expiredSessionOnACallRestartsAtSplash() {
        // Ending the server session while the app keeps its stored login means the next
        // authenticated call the screen makes is answered 401.
        LoanFlow.loggedIn(backend).post("logout", LoanFlow.o());
        RaiseQueryActivity screen = Robolectric.buildActivity(RaiseQueryActivity.class,
                startedBy(host -> RaiseQueryActivity.Companion.launch(host, ""))).setup().get();
        ((EditText) screen.findViewById(R.id.raiseQuerySubjectEt)).setText("Loan status");
        ((EditText) screen.findViewById(R.id.raiseQueryMessageEt)).setText("When is my loan disbursed?");
        // Subject and message are filled in before the click, so the send makes the query call,
        // and that call is the one that meets the 401.
        screen.findViewById(R.id.raiseQuerySendBt).performClick();
        // The screen finishing is the sign that the 401 was handled; only after that is the
        // started splash intent checked.
        waitFor(screen::isFinishing);
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void maintenanceAnswerShowsTheMaintenanceDialog() {
        LoanFlow.loggedIn(backend);
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class,
                startedBy(host -> HelpActivity.Companion.launch(host, ""))).setup().get();
        // Only the 503 error response is built here, with a message and a JSON body, and no call
        // is made; the maintenance dialog the test then waits for is expected to follow from that
        // alone.
        DataResponse<Object> answer = DataResponse.Companion.error(503, "Back at 6 PM",
                ResponseBody.create(null, "{\"message\":\"Scheduled maintenance\"}"));
        assertTrue(answer.isError());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaintenanceDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Unlike the 401 case, a 503 leaves the screen open beneath the dialog.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void lostConnectionShowsTheNoInternetDialogUntilItReturns() {
        LoanFlow.loggedIn(backend);
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class,
                startedBy(host -> HelpActivity.Companion.launch(host, ""))).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // With the shadow's default active network, the dialog must be hidden before any change.
        assertFalse(screen.isInternetNotAvailableDialogVisible());

        // A null active network reads as offline; the broadcast is what makes the screen check
        // again, since changing the shadow alone sends nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        waitFor(screen::isInternetNotAvailableDialogVisible);

        // A connected Wi-Fi network info restores connectivity, and the second broadcast lets the
        // screen see it and dismiss the dialog.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        waitFor(() -> !screen.isInternetNotAvailableDialogVisible());
    }
}

/*
 * Checks the app start: BaseApp is the running application, the splash screen fetches the app-init
 * data and routes a first launch to the intro screen, an old app version gets the force-update
 * dialog, and a crash on a background thread is reported to the server. splash() sets up location
 * before opening the screen, because the splash flow needs it.
 */
package com.ralnenor.simplycash.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.screens.introScreen.IntroScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dialogs.MaintenanceDialog;

/** Start: BaseApp builds the DI root, the splash screen fetches the app-init data and opens the intro on a first launch. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    private static SplashActivity splash() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants coarse location and turns the network provider on, so the screen finds location
        // already allowed and enabled.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return LoanFlow.open(SplashActivity.class, new Intent(app, SplashActivity.class));
    }

    @Test
    public void firstLaunchGoesFromSplashToIntro() {
        // Confirms Robolectric runs the real BaseApp, which the crash-handler test below also
        // relies on.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        SplashActivity splash = splash();

        Intent[] next = {null};
        // The same one-element array trick keeps the first started Intent for the assertion.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(IntroScreenActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** App-init answered 426 (the stand-in's answer to a 0.x version) raises the force-update dialog. */
    @Test
    public void outdatedAppIsAskedToUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // Changes the version name the package manager reports, which the splash screen sends with
        // its app-init call.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        splash();
        // The dialog may be shown after other dialogs, so the test searches every shown dialog by
        // type instead of taking the latest.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MaintenanceDialog));
        Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaintenanceDialog).findFirst().get();
        assertEquals("Update required", ((TextView) update.findViewById(R.id.tvTitle)).getText().toString());
        // The update button is visible, so the dialog asks the user to update.
        assertEquals(View.VISIBLE, update.findViewById(R.id.updateButton).getVisibility());
    }

    /** BaseApp's crash handler reports an exception thrown on a background thread to the server as an error event. */
    @Test
    public void crashOnABackgroundThreadReachesTheServer() throws InterruptedException {
        // Counts the server's events first, so the check below needs exactly one new event and not
        // just any.
        int before = backend.events("app:0");
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("crash on a background thread");
        });
        crash.start();
        // join makes sure the thread has died and the uncaught-exception handler has run before
        // waiting on the server.
        crash.join();
        waitFor(() -> backend.events("app:0") == before + 1);
    }
}

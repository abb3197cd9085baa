/*
 * Logs a user in through the app's registration flow and opens the device-status notice with a
 * message in its intent. It then logs out through the confirmation dialog and checks where the app
 * goes next. Login state is read through fresh AppPreferences instances, so the checks see what is
 * stored rather than an object the screen holds.
 */
package com.ralnenor.simplycash.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.ralnenor.simplycash.AppFlow;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The device-status notice shows the message it was started with; Logout (confirmed) ends the session and restarts at the splash. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStatusActivityTest extends AppTest {

    @Test
    public void showsTheMessageAndLogsOutOnConfirm() {
        // register() leaves the user logged in, which the assertion just below confirms before the
        // logout.
        AppFlow.register("9876544444", "uma@mail.example");
        // AppPreferences is built directly over the application context with its own Gson.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication(), new Gson());
        assertTrue(prefs.isUserLoggedIn());
        // The extra key comes from the screen's launcher, so the test and the screen use the same
        // key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceStatusActivity.class)
            .putExtra(DeviceStatusActivity.DeviceStatusLauncher.getMessageKey(), "This mobile number is no longer linked to your account.");
        DeviceStatusActivity ds = Robolectric.buildActivity(DeviceStatusActivity.class, intent).setup().get();
        assertEquals("This mobile number is no longer linked to your account.",
            ((TextView) ds.findViewById(R.id.appRejectedMessageTv)).getText().toString());

        // Logout opens a confirmation dialog; only its positive button, pressed next, ends the
        // session.
        ds.findViewById(R.id.logoutBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // After logout the app restarts at the splash screen.
        assertEquals(SplashActivity.class.getName(), LoanFlow.nextScreen(ds));
        // A new preferences instance proves the logged-out state was saved, not just held in
        // memory.
        assertFalse(new AppPreferences(RuntimeEnvironment.getApplication(), new Gson()).isUserLoggedIn());
    }
}

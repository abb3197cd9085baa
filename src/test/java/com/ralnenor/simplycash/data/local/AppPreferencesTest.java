/*
 * Checks that the unauthorized-user and maintenance flags don't overwrite each other, using a bare
 * Application so no app start-up runs.
 */
package com.ralnenor.simplycash.data.local;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The unauthorized-user and under-maintenance flags are stored and read back apart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferencesTest {

    @Test
    public void unauthorizedAndMaintenanceFlagsKeepTheirOwnValues() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(app, new Gson());

        // Opposite values are written first, so if both flags shared one key, one of the two reads
        // would be wrong.
        prefs.saveUserUnAuthorized(true);
        prefs.saveSystemUnderMaintainance(false);
        assertEquals(true, prefs.getUserUnAuthorized());
        assertEquals(false, prefs.getSystemUnderMaintainance());

        // Both values are flipped and written in the other order, so a write leaking into the
        // other flag shows up whichever comes last.
        prefs.saveSystemUnderMaintainance(true);
        prefs.saveUserUnAuthorized(false);
        assertEquals(true, prefs.getSystemUnderMaintainance());
        assertEquals(false, prefs.getUserUnAuthorized());
    }
}

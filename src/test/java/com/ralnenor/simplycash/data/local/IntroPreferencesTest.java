package com.ralnenor.simplycash.data.local;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start-up job reports INSTALL on the first launch and UPDATE after it: the flag that decides it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntroPreferencesTest {

    @Test
    public void firstLaunchHoldsUntilClearedThenStaysCleared() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(new IntroPreferences(app).isFirstTimeLaunch());

        new IntroPreferences(app).setFirstTimeLaunch(false);

        assertFalse(new IntroPreferences(app).isFirstTimeLaunch());
    }
}

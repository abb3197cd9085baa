/*
 * Runs on plain Robolectric without the AppTest setup. It taps Next three times, idling the main
 * looper after each tap. It then expects Get Started to be visible and Skip to be gone. Tapping
 * Get Started must start the entry screen and clear the first-launch flag.
 */
package com.ralnenor.simplycash.screens.introScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.local.IntroPreferences;
import com.ralnenor.simplycash.screens.entry.EntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intro carousel pages through to Get Started, which marks the first launch done and opens the entry screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroScreenActivityTest {

    @Test
    public void nextThroughAllPagesThenGetStartedOpensEntry() {
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), IntroScreenActivity.class)).setup().get();
        // Three taps reach the last page, so the carousel is assumed to hold four pages; Next must
        // be visible before each tap.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, intro.findViewById(R.id.buttonNext).getVisibility());
            intro.findViewById(R.id.buttonNext).performClick();
            // Idling the main looper lets the page change and the visibility updates it triggers
            // run before the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, intro.findViewById(R.id.getStartedBtn).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.buttonSkip).getVisibility());

        intro.findViewById(R.id.getStartedBtn).performClick();

        assertEquals(EntryActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // A new IntroPreferences on the same context reads the stored flag, so the test checks
        // what was persisted.
        assertFalse(new IntroPreferences(intro).isFirstTimeLaunch());
    }
}

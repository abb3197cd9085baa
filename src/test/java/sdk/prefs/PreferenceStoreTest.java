/*
 * Runs on a plain Application through @Config, so the app's own application class is not started.
 * Each test writes through one PreferenceStore and reads through another, built from an
 * InstanceRecord of a name and an enabled flag. A value written under one name must not be seen
 * under another, even when both are enabled. It must stay readable under the same name after the
 * flag changes from false to true.
 */
package sdk.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics.model.InstanceRecord;

/** Each SDK instance keeps its preferences apart, whatever its enabled flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreTest {

    @Test
    public void enabledInstancesDoNotShareKeys() {
        Application app = RuntimeEnvironment.getApplication();
        new PreferenceStore(app, new InstanceRecord("first", true)).putString2("token", "a");

        // The null default comes back only if the key is absent from the second instance's store.
        assertNull(new PreferenceStore(app, new InstanceRecord("second", true)).getString("token", null));
    }

    @Test
    public void valuesSurviveAChangeOfTheEnabledFlag() {
        Application app = RuntimeEnvironment.getApplication();
        new PreferenceStore(app, new InstanceRecord("first", false)).putString2("token", "a");

        // The flag differs between writer and reader, so the keys must depend on the name alone.
        assertEquals("a", new PreferenceStore(app, new InstanceRecord("first", true)).getString("token", null));
    }
}

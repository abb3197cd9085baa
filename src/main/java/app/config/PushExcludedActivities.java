/*
 * Keeps a fixed, read-only set of four fully qualified activity class names, compared as exact
 * strings; the getter returns the same set each time. One entry is the same name that
 * PermissionActivities holds.
 */
package app.config;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class PushExcludedActivities {
    @NotNull
    private static final Set<String> excludedActivityNames = SetsKt.setOf(
            "com.moengage.pushbase.activities.PushTracker",
            "com.moengage.pushbase.activities.SnoozeTracker",
            "com.moengage.integrationverifier.internal.IntegrationVerificationActivity",
            "com.moengage.pushbase.internal.activity.PermissionActivity"
    );

    public static final Set<String> getExcludedActivityNames() {
        return excludedActivityNames;
    }
}

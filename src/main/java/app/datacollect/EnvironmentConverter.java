/*
 * Turns a stored endpoint name back into a SyncEndPoint, defaulting to E2_LIVE.
 */
package app.datacollect;

import app.data.SyncEndPoint;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EnvironmentConverter {
    @NotNull
    public static final SyncEndPoint parseEnvironment(@Nullable String environment) {
        SyncEndPoint syncEndPoint;
        if (environment == null) {
            syncEndPoint = null;
        } else {
            // valueOf needs an exact constant name and throws IllegalArgumentException for any
            // other text, so only null input reaches the default.
            syncEndPoint = SyncEndPoint.valueOf(environment);
        }
        return syncEndPoint == null ? SyncEndPoint.E2_LIVE : syncEndPoint;
    }
}

/*
 * Supplies an installation ID by computing it from the Context on the first request and returning
 * the stored value on every later request.
 */
package app.identity;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.g_2;

public class InstallationIdProvider implements DrmUtils {

    private final Context context;
    private String cachedInstallationId;
    private boolean fetched = false;

    public InstallationIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getInstallationId() {
        // The flag, not the value, marks the lookup as done, so a null result is cached too and is
        // never retried.
        if (!fetched) {
            cachedInstallationId = g_2.A(context);
            fetched = true;
        }
        return cachedInstallationId != null ? cachedInstallationId : null;
    }
}

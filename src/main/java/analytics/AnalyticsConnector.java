package analytics;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Contract for logging events, setting user properties and registering per-origin listeners with
 * Firebase Analytics.
 */
public interface AnalyticsConnector {

    /**
     * Opaque value returned on successful registration; it declares no members.
     */
    @KeepForSdk
    interface AnalyticsConnectorHandle {
    }

    @KeepForSdk
    interface AnalyticsConnectorListener {
        /**
         * Callback supplied at registration; the implementation hands it to an origin-specific
         * registration object.
         */
        @KeepForSdk
        void onEvent(int eventType, Bundle eventParams);
    }

    /**
     * Logs the given event params with Firebase Analytics.
     */
    @KeepForSdk
    void logEvent(String origin, String name, Bundle bundle);

    /**
     * Sets a user property with Firebase Analytics.
     */
    @KeepForSdk
    void setUserProperty(String origin, String name, Object value);

    /**
     * Registers an {@link AnalyticsConnectorListener} for the given origin.
     */
    @KeepForSdk
    AnalyticsConnectorHandle registerAnalyticsConnectorListener(
            String origin, AnalyticsConnectorListener listener);
}

/*
 * Implements AnalyticsConnector as one process-wide instance that passes events, user properties
 * and listener registrations to a single AppMeasurementSdk. Callers get the instance through
 * getInstance, which builds it once under the class lock. For the default app, getInstance also
 * subscribes to data collection flag changes. logEvent and setUserProperty reach the SDK only
 * after the zzc checks accept their arguments. registerAnalyticsConnectorListener keeps at most
 * one registration per origin in the listeners map.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.analytics.connector.internal.zze;
import com.google.firebase.analytics.connector.internal.zzg;
import com.google.firebase.events.Subscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    /**
     * getInstance reads this outside the lock on its fast path; volatile makes a fully built
     * instance visible to those reads.
     */
    private static volatile AnalyticsConnector instance;

    @VisibleForTesting
    final AppMeasurementSdk measurementSdk;
    @VisibleForTesting
    final Map<String, Object> listeners;

    @KeepForSdk
    public static AnalyticsConnector getInstance(FirebaseApp firebaseApp, Context context, Subscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked: once the first call has created the instance, later calls return it, and
        // their arguments are used only by the null checks above.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    // Holds at most the one flag put below, and stays empty for a non-default app.
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.isDefaultApp()) {
                        // Forward later changes of the data collection flag to the measurement SDK
                        subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            boolean enabled = event.getPayload().enabled;
                            // Takes the same class lock as creation, so an event published on
                            // another thread during getInstance waits until instance has been
                            // assigned.
                            synchronized (AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance)).measurementSdk.zza(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(zzef.zzg(context, null, null, null, bundle).zzd());
                }
            }
        }
        return instance;
    }

    AnalyticsConnectorImpl(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.measurementSdk = appMeasurementSdk;
        // ConcurrentHashMap takes no null keys or values, so any entry stored here is non-null.
        this.listeners = new ConcurrentHashMap<>();
    }

    @Override
    @KeepForSdk
    public void logEvent(String origin, String name, Bundle bundle) {
        // A null bundle becomes an empty one, so the checks and the SDK always receive an object;
        // a caller's own bundle is changed in place when _r is added.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The event is dropped silently when any check fails; the clx _ae mark is put on the bundle only after
        // all of them pass.
        if (zzc.zzd(origin) && zzc.zzb(name, bundle) && zzc.zza(origin, name, bundle)) {
            if ("clx".equals(origin) && "_ae".equals(name)) {
                bundle.putLong("_r", 1L);
            }
            this.measurementSdk.logEvent(origin, name, bundle);
        }
    }

    @Override
    @KeepForSdk
    public void setUserProperty(String origin, String name, Object value) {
        if (zzc.zzd(origin) && zzc.zze(origin, name)) {
            this.measurementSdk.setUserProperty(origin, name, value);
        }
    }

    private final boolean hasListener(String origin) {
        // False for an empty origin or an origin with no entry; only a stored registration makes
        // it true.
        return (origin.isEmpty() || !this.listeners.containsKey(origin) || this.listeners.get(origin) == null) ? false : true;
    }

    @Override
    @KeepForSdk
    public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener analyticsConnectorListener) {
        Preconditions.checkNotNull(analyticsConnectorListener);
        // Returns null when origin fails the check, already has a registration, or is none of
        // fiam, crash and clx; for example, a second crash call returns null.
        if (zzc.zzd(origin)) {
            if (hasListener(origin)) {
                return null;
            }
            AppMeasurementSdk appMeasurementSdk = this.measurementSdk;
            Object registration = null;
            if ("fiam".equals(origin)) {
                registration = new zze(appMeasurementSdk, analyticsConnectorListener::onEvent);
            } else if ("crash".equals(origin) || "clx".equals(origin)) {
                registration = new zzg(appMeasurementSdk, analyticsConnectorListener::onEvent);
            }
            if (registration == null) {
                return null;
            }
            this.listeners.put(origin, registration);
            return new AnalyticsConnectorHandle() {
            };
        }
        return null;
    }
}

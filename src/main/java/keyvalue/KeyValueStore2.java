/*
 * Declares a storage and settings contract for an analytics client. It covers inserting and paging
 * data points, event records and events, and keeping key/value entries. It also reads and writes
 * sync state: the token, user and device ids, retry count, pause and sync flags, and timestamps.
 * It builds JSON for upload from a cache, a profile and an SdkInstance.
 */
package keyvalue;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.model.DeviceAttribute;
import analytics.model.DeviceConfig;
import analytics.model.DevicePreferences;
import analytics.model.DeviceProfile;
import analytics.model.DeviceSession;
import analytics.model.SdkInstance;
import app.analytics.SdkIdentifiers;
import device.DeviceRegistrationRequest;
import analytics.model.DataPoint;
import analytics.model.Event;
import analytics.model.PrivacyConsent;
import storage.EventRecord;
import storage.KeyValueEntry;

public interface KeyValueStore2 {

    @NotNull
    String getServerUrl();

    /**
     * toJson and buildPayload both take an SdkInstance and return JSON. buildPayload also takes
     * the cache and the profile.
     */
    @NotNull
    JSONObject toJson(@NotNull SdkInstance metadata);

    void setDebugMode(boolean enabled);

    long insertItem(@NotNull DataPoint item);

    void setConfig(@NotNull DeviceAttribute config);

    long getCount();

    @NotNull
    List<DataPoint> getItemsByLimit(int limit);

    void saveItems(@NotNull List<DataPoint> items);

    /**
     * Both count methods take an EventRecord rather than a plain status or type value.
     */
    int countByStatus(@NotNull EventRecord status);

    int countByType(@NotNull EventRecord type);

    long insertEntry(@NotNull EventRecord entry);

    @NotNull
    List<EventRecord> getEntriesByLimit(int limit);

    void setUserId(@NotNull String userId);

    void setToken(@NotNull String token);

    void putKeys(@NotNull Set<String> keys);

    void setFirstRun(boolean isFirst);

    void setUploadLimit(int limit);

    /**
     * getToken is nullable while getUserId and getDeviceId are not, so only the token needs a null
     * check.
     */
    @Nullable
    String getToken();

    @NotNull
    String getUserId();

    boolean isFirstRun();

    long getLastSyncTime();

    @NotNull
    String getDeviceId();

    /**
     * getCurrentBatch, getKeys, getLastError, findSession and findByKey are also nullable reads,
     * and callers must handle null from each.
     */
    @Nullable
    PrivacyConsent getCurrentBatch();

    void removeKey(@NotNull String key);

    @NotNull
    JSONObject buildPayload(@NotNull DevicePreferences cache, @NotNull DeviceProfile profile, @NotNull SdkInstance settings);

    void setRetryCount(int count);

    @NotNull
    DevicePreferences getCache();

    boolean isEnabled();

    @NotNull
    DeviceProfile getProfile();

    void setNotificationsEnabled(boolean enabled);

    void clear();

    void setAutoSync(boolean enabled);

    int getRetryCount();

    @NotNull
    DeviceSession getSession();

    long insertEvent(@NotNull Event event);

    @NotNull
    DeviceRegistrationRequest getAnalytics();

    void setSyncEnabled(boolean enabled);

    /**
     * This is the only method that declares JSONException, so its callers must catch or rethrow
     * it.
     */
    @NotNull
    DeviceConfig getConfigJson() throws JSONException;

    void saveBatch(@NotNull PrivacyConsent batch);

    void setLastRecordTime(long time);

    boolean isSyncing();

    void setPaused(boolean paused);

    boolean hasPendingData();

    @Nullable
    Set<String> getKeys();

    @NotNull
    SdkIdentifiers getSettings();

    boolean isPaused();

    void setLastSyncTime(long time);

    @Nullable
    String getLastError();

    int getVersion();

    void close();

    void reset();

    @Nullable
    DeviceAttribute findSession(@NotNull String key);

    void flush();

    void putString(@NotNull String key, @NotNull String value);

    void updateEntry(@NotNull KeyValueEntry entry);

    @Nullable
    KeyValueEntry findByKey(@NotNull String key);

    void saveEntry(@NotNull KeyValueEntry entry);

}

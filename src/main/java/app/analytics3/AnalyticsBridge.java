/*
 * Declares the hooks an analytics module implements: building a handler from a cache store, module
 * setup, delivery of pushed message bundles and custom events, four activity lifecycle callbacks,
 * and app-open and logout notices. Every parameter is marked non-null.
 */
package app.analytics3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import analytics.model.CacheStore;
import analytics.model.Event;
import analytics.model.SdkInstance;
import analytics.model.TokenType;

public interface AnalyticsBridge {
    @NotNull
    TokenType createHandler(@NotNull CacheStore cacheStore);

    void onMessageReceived(@NotNull Context context, @NotNull SdkInstance sdkInstance, @NotNull Bundle bundle);

    void initialiseModule(@NotNull Context context);

    void onActivityResumed(@NotNull Activity activity);

    void onActivityPaused(@NotNull Activity activity);

    void onActivityStarted(@NotNull Activity activity);

    void onActivityStopped(@NotNull Activity activity);

    void onCustomEvent(@NotNull Context context, @NotNull SdkInstance sdkInstance, @NotNull Event event);

    void onAppOpen(@NotNull Context context, @NotNull SdkInstance sdkInstance);

    /**
     * The only method here that declares a checked exception, so each caller must catch or rethrow
     * JSONException.
     */
    void onLogout(@NotNull Context context, @NotNull SdkInstance sdkInstance) throws JSONException;
}

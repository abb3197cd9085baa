/*
 * Callbacks an in-app messaging module implements: initialisation, app open, logout and showing a
 * trigger for an event. Each callback gets the Context, and all except initialisation also get the
 * SdkInstance. Every parameter is annotated @NotNull.
 */
package app.inapp.module;

import android.content.Context;

import analytics.model.Event;
import analytics.model.SdkInstance;

import org.jetbrains.annotations.NotNull;

public interface InAppModuleListener {

    void onLogout(@NotNull Context context, @NotNull SdkInstance sdkInstance);

    void onAppOpen(@NotNull Context context,
                   @NotNull SdkInstance sdkInstance);

    void showTrigger(@NotNull Context context, @NotNull Event event,
                     @NotNull SdkInstance sdkInstance);

    void initialiseModule(@NotNull Context context);
}

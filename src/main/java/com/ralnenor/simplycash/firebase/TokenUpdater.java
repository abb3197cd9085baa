/*
 * Registers the device's Firebase messaging token with a push-notification endpoint on behalf of
 * the logged-in user. initialize must run first: it sets up FirebaseApp, builds the static
 * preferences, and creates the single instance that getInstance later returns; getInstance throws
 * if initialize has not run. sendTokenToServer fetches the token asynchronously and, on success,
 * posts it with the app id as a form field named json, with headers read from the preferences. Any
 * failure along the way is dropped silently.
 */
package com.ralnenor.simplycash.firebase;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.ralnenor.simplycash.data.local.AppPreferences;

import network.BuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;

import com.androidnetworking.common.Priority;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

public class TokenUpdater {

    /**
     * Static and shared by every instance; assigned only in initialize, and a repeated initialize
     * replaces both it and the instance.
     */
    private static AppPreferences appPreferences;
    private static TokenUpdater instance;
    /**
     * Vendor media type sent as the Accept header on the registration request.
     */
    private static String contentType = "application/vnd.app.resource-v1.0+json";
    private String tag = "FIREBASE_INSTANCE";

    static String getContentType() {
        return contentType;
    }

    /**
     * Throws a checked Exception rather than creating the instance, because creating it needs a
     * Context that only initialize receives.
     */
    public static TokenUpdater getInstance() throws Exception {
        if (instance == null) {
            throw new Exception("Token Updater Not Initialised through app class");
        } else {
            return instance;
        }
    }

    /**
     * Each call builds new preferences and a new instance, so references obtained earlier keep the
     * previous instance.
     */
    public static TokenUpdater initialize(Context context) {

        FirebaseApp.initializeApp(context);

        appPreferences = new AppPreferences(context, new Gson());

        instance = new TokenUpdater();
        return instance;
    }

    public void sendTokenToServer() throws JSONException {

        // Each check guards the next chained call, so a missing user, auth token or user id skips
        // registration instead of throwing a NullPointerException.
        if (appPreferences.isUserLoggedIn() && appPreferences.getUser() != null &&
            appPreferences.getUser().getAuthToken() != null && appPreferences.getUser().getAuthToken().getUserId() != null) {
            FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // An unsuccessful fetch ends here with nothing sent and no retry.
                        if (!task.isSuccessful())
                            return;

                        String token = task.getResult();
                        if (token != null) {
                            try {

                                JSONObject data = new JSONObject();
                                // The body's wlhAppId comes from the app-init preferences, while
                                // the header below uses getWlhAppId(); both are read when the
                                // token arrives, not when sendTokenToServer was called.
                                data.put("wlhAppId", appPreferences.getAppInitPrefs().getWlhAppId());
                                data.put("regId", token);
                                // The serialized object travels as the form field json, the same
                                // shape OtpService uses for its requests.
                                BuilderFactory.secondaryBuilder("https://push.service.example/api/rest/pushnotification/register/android")
                                    .addHeaders("Accept", getContentType())
                                    .addHeaders("Authorization", appPreferences.getSessionToken())
                                    .addHeaders("DeviceId", appPreferences.getDeviceId())
                                    .addHeaders("WlhAppId", appPreferences.getWlhAppId())
                                    .addHeaders("Platform", appPreferences.getPlatform())
                                    .addBodyParameter("json", data.toString())
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsJSONObject(new JSONObjectRequestListener() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            // nothing to do on success
                                        }

                                        @Override
                                        public void onError(ANError error) {
                                            // a failed registration is ignored
                                        }
                                    });

                            } catch (Exception e) {
                                // a failed registration is ignored
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    // Called when the token fetch fails; nothing is sent.
                    @Override
                    public void onFailure(Exception e) {
                        // the token could not be fetched; nothing to register
                    }
                });
        }
    }

}

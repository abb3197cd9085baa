/*
 * Shared helpers for the app's screens, layered on BaseActivityOne. onCreate builds the app and
 * location preference stores that later helpers read: enc takes the public key from the first, and
 * moengageEvents the coordinates from the second. The rest are self-contained wrappers: toasts of
 * two lengths, JSON and network checks, PNG-to-Base64, events sent to three analytics libraries, a
 * reused logout dialog, and focus and throttled text listeners on an EditText.
 */
package com.ralnenor.simplycash.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.lorbenia.EventProperties;
import app.ui.JsonValidator;
import app.ui.ViewUtils;
import geo.GeoLocation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the app's screens. The shared layout, progress bar, network dialog and session
 * handling come from BaseActivityOne; this adds the loader, toasts, analytics and logout helpers
 * the screens call.
 */
public class BaseActivity extends BaseActivityOne {

    /**
     * Pause after the last keystroke before a throttled text listener is told.
     */
    private static final long TEXT_CHANGE_THROTTLE_MS = 500;

    /**
     * Built in onCreate, not injected, so this is null until onCreate has run.
     */
    private AppPreferences appPref1;
    private LocationPreferences locationPreferences;
    /**
     * Created on the first logOutDialog call and kept, so repeated calls reuse one dialog instead
     * of stacking new ones.
     */
    private AlertDialog logOutAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each activity builds its own preference objects. enc and moengageEvents read them, and
        // subclasses reach the app store through getAppPref1.
        appPref1 = new AppPreferences(this, new Gson());
        locationPreferences = new LocationPreferences(this);
    }

    public AppPreferences getAppPref1() {
        return appPref1;
    }

    /**
     * Hides the loader shown by showLoading. Posts to the UI thread, so any thread may call it.
     */
    public void dismissLoading() {
        runOnUiThread(() -> {
            // The progress bar getter can return null; then nothing is hidden.
            if (getMProgressBar() != null) {
                ViewUtils.hide(getMProgressBar());
            }
        });
    }

    public void debugToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void debugLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void customToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void customLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void toastL(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public boolean isJSONValid(String test) {
        return JsonValidator.INSTANCE.isValidJson(test);
    }

    public boolean isNetworkAvailable() {
        // Compares against NONE_TYPE only, so any connection type counts as available.
        return NetworkStatus.getNetworkConnectivity(this) != NetworkStatus.NONE_TYPE;
    }

    /**
     * Encrypts a device value with the public key from the app-init preferences; "" on failure.
     */
    public String enc(String data) {
        // RSA with PKCS#1 v1.5 padding. The key is the public key stored with the app-init
        // preferences.
        CryptoAlgorithm cryptoAlgorithm = new CryptoAlgorithm("RSA/ECB/PKCS1Padding", "RSA");
        try {
            CryptographyAdapter cryptographyAdapter = new CryptographyAdapter(cryptoAlgorithm);
            return cryptographyAdapter.encrypt(appPref1.getAppInitPrefs().getWlhPublicKey(), data);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * PNG at full quality, Base64 on one line.
     */
    public String getBase64String(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. The whole image is buffered in
        // memory before it is encoded.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Records a screen event in Firebase Analytics. Failures are printed and swallowed.
     */
    public void trackEvent(String screenName, String eventName, String message) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen", screenName);
            bundle.putString("event_name", eventName);
            bundle.putString("message", message);
            // eventName is both the Firebase event's name and the event_name entry inside the
            // bundle.
            FirebaseAnalytics.getInstance(this).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like trackEvent, with the disbursed amount as the event value in rupees.
     */
    public void logFirebaseEventForDis(String screenName, String eventName, String message, int amount) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen", screenName);
            bundle.putString("event_name", eventName);
            bundle.putString("message", message);
            // putDouble widens the int amount, so 1500 is sent as 1500.0, next to the currency
            // code INR.
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, amount);
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
            FirebaseAnalytics.getInstance(this).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the event to AppsFlyer with the amount as revenue in rupees.
     */
    public void trackAppFylerEvents(String screenName, String eventName, String message, int amount,
                                    String userId, int appId) {
        // Unlike the Firebase helpers, this one has no try/catch, so an exception from the SDK
        // reaches the caller. eventName goes only as the event name, not in the map.
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("screen", screenName);
        eventValues.put("message", message);
        eventValues.put("userId", userId);
        eventValues.put("appId", appId);
        eventValues.put(AFInAppEventParameterName.REVENUE, amount);
        eventValues.put(AFInAppEventParameterName.CURRENCY, "INR");
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), eventName, eventValues);
    }

    /**
     * Records a lifecycle event in MoEngage with the time and the last saved location.
     */
    public void moengageEvents(String screenName, String eventName, String message, String lifecycleStatus) {
        // The saved coordinates are strings. parseDouble throws if either one is null or not a
        // number, and then no event is tracked.
        EventProperties properties = new EventProperties();
        properties
                .addAttribute("screen", screenName)
                .addAttribute("event_name", eventName)
                .addAttribute("message", message)
                .addAttribute("lifeCycle_Status", lifecycleStatus)
                .addAttribute("dateAndTime", new Date())
                .addAttribute("userLocation", new GeoLocation(
                        Double.parseDouble(locationPreferences.getLocationLatitude()),
                        Double.parseDouble(locationPreferences.getLocationLongitude())))
                .build();
        MoEHelper.getInstance(this).trackEvent(eventName, properties);
    }

    /**
     * Asks to log out; yes logs the user out, opens the splash screen and closes this one.
     */
    public void logOutDialog() {
        // The dialog is built once per activity; later calls only show the existing one again.
        if (logOutAlertDialog == null) {
            AlertDialog.Builder builder;
            // On Lollipop and later, the material light dialog theme is used; older versions take
            // the default dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            logOutAlertDialog = builder.setTitle(getString(R.string.logout_dialog_title))
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        ((BaseApp) getApplication()).logoutAndNavigate();
                        // The activity closes after logoutAndNavigate, so it does not stay open
                        // behind the splash screen.
                        finish();
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .create();
        }
        // Keeps the same dialog from being shown twice when this method is called while it is
        // already up.
        if (!logOutAlertDialog.isShowing()) {
            logOutAlertDialog.show();
        }
    }

    public void setDefaultEditTextFocusBasedListener(EditText editText, Function1<Boolean, Unit> onFocusChanged) {
        // The listener runs on every focus change, both gaining and losing focus, with hasFocus
        // passed through.
        editText.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged.invoke(hasFocus));
    }

    /**
     * Tells the listener the text once typing has paused, instead of on every keystroke.
     */
    public void setDefaultThrottleTextChangeListener(EditText editText, Function1<String, Unit> onTextChanged) {
        // Each call makes its own handler and watcher, so calling it twice on one field adds a
        // second, independent throttle. The main looper makes the listener run on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        editText.addTextChangedListener(new TextWatcher() {
            // The callback that is waiting to fire. It is kept per watcher so that the next edit
            // can cancel it.
            private Runnable pending;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (pending != null) {
                    // Cancelling the earlier post lets only the last edit within the window reach
                    // the listener. For example, typing a, b and c 200 ms apart cancels the first
                    // two posts and fires once with "abc", 500 ms after c.
                    handler.removeCallbacks(pending);
                }
                // The text is copied now, because the Editable keeps changing while the call
                // waits.
                String text = s.toString();
                pending = () -> onTextChanged.invoke(text);
                handler.postDelayed(pending, TEXT_CHANGE_THROTTLE_MS);
            }
        });
    }
}

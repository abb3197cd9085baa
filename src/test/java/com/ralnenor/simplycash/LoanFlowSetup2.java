package com.ralnenor.simplycash;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.remote.entry.AppUser;
import com.ralnenor.simplycash.screens.splash.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import simplycash.backend.BackendServer;

/**
 * The state the loan-flow job tests (jobs 10-24) start from, built as the app builds it: the splash screen's app
 * init, a user registered through the server's OTP endpoints and stored as the login screen stores it, and a loan
 * application created through the endpoint the loan calculator calls.
 */
public final class LoanFlowSetup2 {
    private static final String BASE = "https://api.example/api/rest/";
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 9000));

    public final String userId, token, mobile;
    public int appId, applicantId;

    private LoanFlowSetup2(String userId, String token, String mobile) {
        this.userId = userId;
        this.token = token;
        this.mobile = mobile;
    }

    public static AppPreferences prefs() {
        return BaseApp.getInstance().getAppPref();
    }

    /** App init through the splash screen, then a new user registered and logged in on this device. */
    public static LoanFlowSetup2 loggedIn(BackendServer backend) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTest.waitFor(() -> shadowOf(splash).getNextStartedActivity() != null);

        int n = SEQ.incrementAndGet();
        String mobile = "98" + String.format("%08d", n), mail = "user" + n + "@mail.example";
        call("POST", "app/register/otp/phone/generate", null, o("phone", mobile));
        String phoneId = call("POST", "app/register/otp/phone/verify", null, o("phone", mobile, "otp", backend.lastOtp(mobile)))
                .get("channelProfileId").getAsString();
        call("POST", "app/register/otp/email/generate", null, o("email", mail));
        String mailId = call("POST", "app/register/otp/email/verify", null, o("email", mail, "otp", backend.lastOtp(mail)))
                .get("channelProfileId").getAsString();
        JsonObject user = call("POST", "app/register", null, o("phoneChannelProfile", phoneId, "emailChannelProfile", mailId));
        AppPreferences prefs = prefs();
        prefs.saveUser(new Gson().fromJson(user, AppUser.class));
        prefs.setAppUser(null);
        JsonObject auth = user.getAsJsonObject("authToken");
        return new LoanFlowSetup2(auth.get("userId").getAsString(), auth.get("token").getAsString(), mobile);
    }

    /** Creates a loan application as the calculator's Apply does (POST alnotro/loan/application). */
    public LoanFlowSetup2 withLoan() {
        JsonObject ids = call("POST", "alnotro/loan/application", this,
                o("productId", "1", "loanAmount", 100000, "tenure", 24, "emi", 4890, "processingFeeType", "Rate"));
        appId = ids.get("appId").getAsInt();
        applicantId = ids.get("applicantId").getAsInt();
        prefs().saveLoanAppLifeCycleStatus("In-Progress");
        return this;
    }

    /** An intent for a loan screen with the ids its starters put ("appId", "applicantId"). */
    public Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("appId", appId).putExtra("applicantId", applicantId);
    }

    /** The next screen the activity starts (waits for it). */
    public static Intent next(Activity activity) {
        Intent[] next = {null};
        AppTest.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The loan's first applicant as the server holds it. */
    public JsonObject applicant() {
        return loan().getAsJsonArray("applicant").get(0).getAsJsonObject();
    }

    /** The status of a step (by its stepId) in the server's ui map. */
    public String stepStatus(String stepId) {
        for (com.google.gson.JsonElement e : loan().getAsJsonArray("uiMap")) {
            if (e.getAsJsonObject().get("stepId").getAsString().equals(stepId)) return e.getAsJsonObject().get("status").getAsString();
        }
        return "";
    }

    /** The loan application as the server holds it. */
    public JsonObject loan() {
        return call("GET", "loan/application/" + appId, this, null);
    }

    /** One call to the server as the app makes it (session header "wlh user:token"). */
    public static JsonObject call(String method, String path, LoanFlowSetup2 session, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("DeviceId", prefs().getDeviceId());
            if (session != null) c.setRequestProperty("Authorization", "wlh " + session.userId + ":" + session.token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            try (InputStream in = code < 300 ? c.getInputStream() : c.getErrorStream()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (code >= 300) throw new AssertionError(method + " " + path + " -> " + code + " " + text);
                com.google.gson.JsonElement answer = JsonParser.parseString(text);
                return answer.isJsonObject() ? answer.getAsJsonObject() : o("text", text);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) j.addProperty((String) kv[i], (Number) v);
            else j.addProperty((String) kv[i], String.valueOf(v));
        }
        return j;
    }
}

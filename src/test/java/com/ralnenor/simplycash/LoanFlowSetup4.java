package com.ralnenor.simplycash;

import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.remote.app.model.AppInitData;
import com.ralnenor.simplycash.data.remote.entry.AppUser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;

import simplycash.backend.BackendServer;

/**
 * State the jobs of tests 44-68 start from, built through the backend's own endpoints (the ones the app calls) and
 * stored with the app's own preferences: the app-init data, a registered user, a loan application.
 */
public final class LoanFlowSetup4 {
    public static final String API = "https://api.example/api/rest/";
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private LoanFlowSetup4() {}

    public static AppPreferences prefs() {
        return ((BaseApp) RuntimeEnvironment.getApplication()).getAppPref();
    }

    /** GET app init as the splash screen does, stored with AppPreferences.saveAppInitPrefs. */
    public static void appInit() throws IOException {
        prefs().saveAppInitPrefs(new Gson().fromJson(call("GET", "app", null), AppInitData.class));
    }

    /** Registers a new user (mobile and e-mail OTP, then register) and stores the session as RegisterRepositoryImpl does. */
    public static AppUser loggedInUser(BackendServer backend) throws IOException {
        appInit();
        String mobile = "98" + String.format("%08d", NEXT.incrementAndGet() % 100_000_000);
        String mail = "user" + mobile + "@mail.example";
        call("POST", "app/register/otp/phone/generate", "{\"phone\":\"" + mobile + "\"}");
        String phoneId = obj(call("POST", "app/register/otp/phone/verify",
                "{\"phone\":\"" + mobile + "\",\"otp\":\"" + backend.lastOtp(mobile) + "\"}")).get("channelProfileId").getAsString();
        call("POST", "app/register/otp/email/generate", "{\"email\":\"" + mail + "\"}");
        String mailId = obj(call("POST", "app/register/otp/email/verify",
                "{\"email\":\"" + mail + "\",\"otp\":\"" + backend.lastOtp(mail) + "\"}")).get("channelProfileId").getAsString();
        AppUser user = new Gson().fromJson(call("POST", "app/register",
                "{\"phoneChannelProfile\":" + phoneId + ",\"emailChannelProfile\":" + mailId + ",\"consent\":[]}"), AppUser.class);
        prefs().saveUser(user);
        return user;
    }

    /** A new loan application of the logged-in user: {appId, applicantId}. */
    public static int[] newApplication() throws IOException {
        JsonObject j = obj(call("POST", "alnotro/loan/application",
                "{\"loanAmount\":100000,\"tenure\":24,\"productId\":\"1\",\"sourceId\":\"1\"}"));
        return new int[] {j.get("appId").getAsInt(), j.get("applicantId").getAsInt()};
    }

    /** Fills PAN, income and address, then submits (the credit bureau scores the PAN, Rules R3). */
    public static void submit(int[] app, String pan) throws IOException {
        call("PUT", "alnotro/loan/application/" + app[0], "{\"applicant\":[{\"id\":" + app[1] + ",\"monthlyNetIncome\":\"90000\","
                + "\"identity\":[{\"identityName\":\"PAN\",\"identityValue\":\"" + pan + "\"}],"
                + "\"address\":[{\"addressTypeId\":\"1\",\"pincodeId\":\"400001\",\"line1\":\"1 Main Road\"}]}]}");
        call("PUT", "alnotro/loan/application/" + app[0] + "/submit", "{}");
    }

    /** Takes the best offer (the sanction): GET offers, POST offers/{offerId}. */
    public static void sanction(int[] app) throws IOException {
        JsonObject offers = obj(call("GET", "loan/application/" + app[0] + "/offers", null));
        int offerId = offers.getAsJsonArray("bestAvailableOffers").get(0).getAsJsonObject().get("offerId").getAsInt();
        call("POST", "loan/application/" + app[0] + "/offers/" + offerId, "{}");
    }

    /** The intent a starter builds: the starter runs on a plain host activity and the next started activity is read back. */
    public static Intent startedBy(Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The loan application document as the server holds it (what the app reads as LoanApplication). */
    public static String application(int appId) throws IOException {
        return call("GET", "loan/application/" + appId, null);
    }

    public static JsonObject obj(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** One request with the app's headers and the stored session; the body of a 2xx answer, else an IOException naming the code. */
    public static String call(String method, String path, String json) throws IOException {
        return call(prefs().getSessionToken(), method, path, json);
    }

    public static String call(String authorization, String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("https:") ? path : API + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("DeviceId", prefs().getDeviceId());
        c.setRequestProperty("Authorization", authorization);
        c.setRequestProperty("Accept", "application/json");
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code >= 300) throw new IOException(code + " " + body);
            return body;
        }
    }
}

package com.ralnenor.simplycash;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnenor.simplycash.app.BaseApp;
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
 * Shared set-up for the loan-journey tests (jobs 25-43): the splash screen stores the app-init data, a user
 * registered on the backend stand-in through the endpoints the app calls is saved as the logged-in user, and a loan
 * application is brought to the stage a screen starts from, through the same endpoints the earlier screens call.
 */
public final class LoanFlowSetup3 {
    public static final String PAN = "ABCPE1234F", IFSC = "HDFC0001011", ACCOUNT = "123456789012";
    private static final String BASE = "https://api.example/api/rest/";
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000));

    public final BackendServer backend;
    public final String mobile, email;
    public String userId, auth;
    public int appId, applicantId;

    private LoanFlowSetup3(BackendServer backend) {
        this.backend = backend;
        int n = SEQ.incrementAndGet() % 10000;
        mobile = String.format("98765%05d", n);
        email = "user" + n + "@acme.example";
    }

    /** App-init data stored by the splash screen, and a new user logged in. */
    public static LoanFlowSetup3 loggedIn(BackendServer backend) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The splash screen stores app-init, clears any earlier session and opens the intro; the user logs in after.
        SplashActivity splash = open(SplashActivity.class, null);
        next(splash);
        AppTest.waitFor(() -> BaseApp.getInstance().getAppPref().getAppInitPrefs() != null);
        LoanFlowSetup3 s = new LoanFlowSetup3(backend);
        s.post("app/register/otp/phone/generate", o("phone", s.mobile));
        String phoneProfile = s.post("app/register/otp/phone/verify", o("phone", s.mobile, "otp", backend.lastOtp(s.mobile)))
                .getAsJsonObject().get("channelProfileId").getAsString();
        s.post("app/register/otp/email/generate", o("email", s.email));
        String mailProfile = s.post("app/register/otp/email/verify", o("email", s.email, "otp", backend.lastOtp(s.email)))
                .getAsJsonObject().get("channelProfileId").getAsString();
        JsonObject user = s.post("app/register", o("phoneChannelProfile", phoneProfile, "emailChannelProfile", mailProfile))
                .getAsJsonObject();
        BaseApp.getInstance().getAppPref().saveUser(new Gson().fromJson(user, AppUser.class));
        // What BaseApp.initAppsFlyer stores once app-init names an AppsFlyer key (the stand-in names none); the
        // screens' event calls read both.
        BaseApp.getInstance().getAppPref().saveAppFlyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(app));
        BaseApp.getInstance().getAppPref().saveappsCurrentStore(app.getString(R.string.googleStore));
        s.userId = user.getAsJsonObject("authToken").get("userId").getAsString();
        s.auth = "wlh " + s.userId + ":" + user.getAsJsonObject("authToken").get("token").getAsString();
        s.call("POST", "user/" + s.userId + "/profile", o("firstName", "Asha", "lastName", "Rao", "dob", "1990-04-12"));
        return s;
    }

    /** Job 11: a new loan application (100000 over 24 months). */
    public LoanFlowSetup3 applied() {
        JsonObject r = post("alnotro/loan/application", o("loanAmount", 100000, "tenure", 24, "productId", "1", "sourceId", "1"))
                .getAsJsonObject();
        appId = r.get("appId").getAsInt();
        applicantId = r.get("applicantId").getAsInt();
        BaseApp.getInstance().getAppPref().saveLoanAppLifeCycleStatus("In-Progress");
        return this;
    }

    /** After KYC: a PAN (as KYC brings it) on a new application. */
    public LoanFlowSetup3 withPan(String pan) {
        applied();
        updateApplicant("{\"identity\":[{\"identityName\":\"PAN\",\"identityValue\":\"" + pan + "\"}]}");
        return this;
    }

    /** Merges applicant fields (JSON object text) into the application, as the screens' updates do. */
    public void updateApplicant(String fields) {
        JsonObject applicant = JsonParser.parseString(fields).getAsJsonObject();
        applicant.addProperty("id", applicantId);
        JsonObject body = new JsonObject();
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(applicant);
        body.add("applicant", list);
        call("PUT", "alnotro/loan/application/" + appId, body);
    }

    /** Jobs 25-27: PAN, income and a serviceable address on the application. */
    public LoanFlowSetup3 detailsFilled() {
        applied();
        JsonObject applicant = JsonParser.parseString("{\"id\":" + applicantId + ",\"firstName\":\"Asha\",\"lastName\":\"Rao\","
                + "\"monthlyNetIncome\":\"80000\",\"identity\":[{\"identityName\":\"PAN\",\"identityValue\":\"" + PAN + "\"}],"
                + "\"address\":[{\"addressTypeId\":\"1\",\"pincodeId\":\"400001\",\"house\":\"12\",\"street\":\"MG Road\"}]}")
                .getAsJsonObject();
        JsonObject body = new JsonObject();
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(applicant);
        body.add("applicant", list);
        call("PUT", "alnotro/loan/application/" + appId, body);
        return this;
    }

    /** Job 28: submitted for underwriting. */
    public LoanFlowSetup3 submitted() {
        detailsFilled();
        call("PUT", "alnotro/loan/application/" + appId + "/submit", new JsonObject());
        return this;
    }

    /** Job 29: the first best offer accepted (sanction). */
    public LoanFlowSetup3 sanctioned() {
        submitted();
        JsonObject offers = call("GET", "loan/application/" + appId + "/offers", null).getAsJsonObject();
        int offerId = offers.getAsJsonArray("bestAvailableOffers").get(0).getAsJsonObject().get("offerId").getAsInt();
        post("loan/application/" + appId + "/offers/" + offerId, new JsonObject());
        return this;
    }

    /** Job 32: the salary bank's statement shared on the stand-in net-banking page, approved or declined there. */
    public LoanFlowSetup3 statementShared(boolean approve) {
        String url = post("loan/application/" + appId + "/applicant/" + applicantId + "/dranenia/accountstatement/generatelink",
                o("bankId", "1")).getAsJsonObject().get("url").getAsString();
        call("GET", "stub/callback/dranenia_return_callback.html?token=" + url.substring(url.lastIndexOf('/') + 1)
                + "&status=" + approve, null);
        return this;
    }

    /** Job 35: the disbursal account verified by penny drop. */
    public LoanFlowSetup3 accountVerified() {
        sanctioned();
        call("PUT", "loan/application/" + appId + "/applicant/" + applicantId + "/verify/bank-account",
                o("ifsc", IFSC, "accountNumber", ACCOUNT));
        return this;
    }

    /** Job 37: e-mandate authorised on the stand-in bank page. */
    public LoanFlowSetup3 mandated() {
        accountVerified();
        String url = post("loan/application/" + appId + "/valbemex/N", new JsonObject()).getAsJsonObject().get("url").getAsString();
        String token = url.substring(url.lastIndexOf('/') + 1, url.indexOf('?'));
        call("GET", "stub/callback/yoeki_user_callback.html?token=" + token + "&status=success", null);
        return this;
    }

    /** Jobs 40/41: agreement signed with the e-sign OTP. */
    public LoanFlowSetup3 esigned() {
        mandated();
        String docId = post("loan/application/" + appId + "/esign/generate/esign", new JsonObject()).getAsJsonObject()
                .get("esignDocId").getAsString();
        post("otp/phone/generate", new JsonObject());
        String token = post("otp/phone/verify", o("otp", backend.lastOtp(mobile))).getAsJsonObject().get("token").getAsString();
        post("loan/application/" + appId + "/esign/document/" + docId + "/sign", o("token", token));
        return this;
    }

    /** Job 42: loan confirmed (disbursal initiated). */
    public LoanFlowSetup3 confirmed() {
        esigned();
        call("PUT", "postsanction/loan/application/" + appId + "/confirm", new JsonObject());
        return this;
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPEN = new java.util.ArrayList<>();

    /** Starts a screen as the system would (create, start, resume); closeScreens ends it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        OPEN.add(c);
        return c.setup().get();
    }

    /** Pauses and destroys the screens a test opened, so their poll timers do not run on into the next test. */
    public static void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> c : OPEN) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the screen itself
            }
        }
        OPEN.clear();
    }

    /** The intent the screen starts, waited for. */
    public static Intent next(Activity screen) {
        Intent[] next = {null};
        AppTest.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The class name of the next screen the given one starts. */
    public static String nextScreen(Activity screen) {
        return next(screen).getComponent().getClassName();
    }

    /** An intent for a loan screen with appId and applicantId, as the starters build it. */
    public Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("appId", appId).putExtra("applicantId", applicantId);
    }

    /** Lets the main looper run for a while (answers arriving on io threads). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The user's answer on a stand-in third-party page (Approve or Decline link); returns the callback URL the WebView then shows. */
    public String answerPage(String page, boolean approve) {
        String body = call("GET", page.substring(page.indexOf("/api/rest/") + 10), null).getAsString();
        String link = body.replaceAll("(?s).*id='" + (approve ? "approve" : "decline") + "' href='([^']*)'.*", "$1");
        call("GET", link.substring(link.indexOf("/api/rest/") + 10), null);
        return link;
    }

    /** The answer of the application's status poll of one type (BANK, BANKASVERI, VALBEMEX, ...). */
    public JsonObject poll(String type) {
        return post("loan/application/" + appId + "/poll", o("type", type)).getAsJsonObject();
    }

    /** The application as the server holds it. */
    public JsonObject application() {
        return call("GET", "loan/application/" + appId, null).getAsJsonObject();
    }

    public JsonElement post(String path, JsonObject body) {
        return call("POST", path, body);
    }

    public JsonElement call(String method, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
            c.setRequestMethod(method);
            if (auth != null) c.setRequestProperty("Authorization", auth);
            c.setRequestProperty("DeviceId", "test-device");
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (code >= 400) throw new AssertionError(method + " " + path + " -> " + code + " " + text);
                try {
                    return JsonParser.parseString(text);
                } catch (RuntimeException notJson) {
                    return new com.google.gson.JsonPrimitive(text);
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) j.addProperty((String) kv[i], (Number) v);
            else j.addProperty((String) kv[i], String.valueOf(v));
        }
        return j;
    }
}

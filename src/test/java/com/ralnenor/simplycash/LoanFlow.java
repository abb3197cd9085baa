package com.ralnenor.simplycash;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.remote.entry.AppUser;
import com.ralnenor.simplycash.screens.splash.SplashActivity;
import com.ralnenor.simplycash.views.SimpleOtpView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import simplycash.backend.BackendServer;

/**
 * Shared set-up for the job tests: the splash screen stores the app-init data, a user registered on the backend
 * stand-in through the endpoints the app calls is saved as the logged-in user, and a loan application is brought to
 * the stage a screen starts from, through the same endpoints the earlier screens call; and the steps the tests share
 * to start screens and read what they started or what the server holds.
 */
public final class LoanFlow {
    public static final String PAN = "ABCPE1234F", IFSC = "HDFC0001011", ACCOUNT = "123456789012";
    public static final String API = "https://api.example/api/rest/";
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000));

    public final BackendServer backend;
    public final String mobile, email;
    public String userId, auth;
    private String pan = PAN;
    public int appId, applicantId;

    private LoanFlow(BackendServer backend) {
        this.backend = backend;
        int n = SEQ.incrementAndGet() % 10000;
        mobile = String.format("98765%05d", n);
        email = "user" + n + "@acme.example";
    }

    /** The app's preferences, as the screens read them. */
    public static AppPreferences prefs() {
        return BaseApp.getInstance().getAppPref();
    }

    /**
     * Starts the app at the splash screen (app-init fetched and stored) and gives the intent it goes on with; screens
     * started before (a logout's splash) are left behind, and the splash is closed once it has gone on.
     */
    public static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before are passed over
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = next(splash.get());
        splash.pause().stop().destroy();
        AppTest.waitFor(() -> prefs().getAppInitPrefs() != null);
        return next;
    }

    /** App-init data stored by the splash screen (which clears any earlier session), and a new user logged in. */
    public static LoanFlow loggedIn(BackendServer backend) {
        launch();
        LoanFlow s = new LoanFlow(backend);
        JsonObject user = s.post("app/register", o("phoneChannelProfile", s.verified("phone", s.mobile),
                "emailChannelProfile", s.verified("email", s.email))).getAsJsonObject();
        prefs().saveUser(new Gson().fromJson(user, AppUser.class));
        s.userId = user.getAsJsonObject("authToken").get("userId").getAsString();
        s.auth = "wlh " + s.userId + ":" + user.getAsJsonObject("authToken").get("token").getAsString();
        return s;
    }

    /** The channel profile of a phone number or e-mail id verified with the registration OTP the server sent. */
    private String verified(String channel, String target) {
        post("app/register/otp/" + channel + "/generate", o(channel, target));
        return post("app/register/otp/" + channel + "/verify", o(channel, target, "otp", backend.lastOtp(target)))
                .getAsJsonObject().get("channelProfileId").getAsString();
    }

    /** The user named in the profile, and a new loan application (100000 over 24 months). */
    public LoanFlow applied() {
        call("POST", "user/" + userId + "/profile", o("firstName", "Asha", "lastName", "Rao", "dob", "1990-04-12"));
        JsonObject r = post("alnotro/loan/application", o("loanAmount", 100000, "tenure", 24, "productId", "1", "sourceId", "1"))
                .getAsJsonObject();
        appId = r.get("appId").getAsInt();
        applicantId = r.get("applicantId").getAsInt();
        prefs().saveLoanAppLifeCycleStatus("In-Progress");
        return this;
    }

    /** After KYC: a PAN (as KYC brings it) on a new application. */
    public LoanFlow withPan(String pan) {
        applied();
        updateApplicant("{\"identity\":[{\"identityName\":\"PAN\",\"identityValue\":\"" + pan + "\"}]}");
        return this;
    }

    /** Merges applicant fields (JSON object text) into the application, as the screens' updates do. */
    public void updateApplicant(String fields) {
        JsonObject applicant = JsonParser.parseString(fields).getAsJsonObject();
        applicant.addProperty("id", applicantId);
        JsonArray list = new JsonArray();
        list.add(applicant);
        JsonObject body = new JsonObject();
        body.add("applicant", list);
        call("PUT", "alnotro/loan/application/" + appId, body);
    }

    /** The PAN detailsFilled (and the steps after it) puts on the application, which the credit bureau scores (Rules R3). */
    public LoanFlow panForDetails(String pan) {
        this.pan = pan;
        return this;
    }

    /** PAN, income and a serviceable address on the application. */
    public LoanFlow detailsFilled() {
        applied();
        updateApplicant("{\"firstName\":\"Asha\",\"lastName\":\"Rao\",\"monthlyNetIncome\":\"80000\",\"identity\":[{\"identityName\":"
                + "\"PAN\",\"identityValue\":\"" + pan + "\"}],\"address\":[{\"addressTypeId\":\"1\",\"pincodeId\":\"400001\","
                + "\"house\":\"12\",\"street\":\"MG Road\"}]}");
        return this;
    }

    /** Submitted for underwriting. */
    public LoanFlow submitted() {
        detailsFilled();
        call("PUT", "alnotro/loan/application/" + appId + "/submit", o());
        return this;
    }

    /** The first best offer accepted (sanction). */
    public LoanFlow sanctioned() {
        submitted();
        JsonObject offers = call("GET", "loan/application/" + appId + "/offers", null).getAsJsonObject();
        int offerId = offers.getAsJsonArray("bestAvailableOffers").get(0).getAsJsonObject().get("offerId").getAsInt();
        post("loan/application/" + appId + "/offers/" + offerId, o());
        return this;
    }

    /** The salary bank's statement shared on the stand-in net-banking page, approved or declined there. */
    public LoanFlow statementShared(boolean approve) {
        String url = post("loan/application/" + appId + "/applicant/" + applicantId + "/dranenia/accountstatement/generatelink",
                o("bankId", "1")).getAsJsonObject().get("url").getAsString();
        call("GET", "stub/callback/dranenia_return_callback.html?token=" + url.substring(url.lastIndexOf('/') + 1)
                + "&status=" + approve, null);
        return this;
    }

    /** The disbursal account verified by penny drop. */
    public LoanFlow accountVerified() {
        sanctioned();
        call("PUT", "loan/application/" + appId + "/applicant/" + applicantId + "/verify/bank-account",
                o("ifsc", IFSC, "accountNumber", ACCOUNT));
        return this;
    }

    /** E-mandate authorised on the stand-in bank page. */
    public LoanFlow mandated() {
        accountVerified();
        String url = post("loan/application/" + appId + "/valbemex/N", o()).getAsJsonObject().get("url").getAsString();
        String token = url.substring(url.lastIndexOf('/') + 1, url.indexOf('?'));
        call("GET", "stub/callback/yoeki_user_callback.html?token=" + token + "&status=success", null);
        return this;
    }

    /** Agreement signed with the e-sign OTP. */
    public LoanFlow esigned() {
        mandated();
        String docId = post("loan/application/" + appId + "/esign/generate/esign", o()).getAsJsonObject()
                .get("esignDocId").getAsString();
        post("otp/phone/generate", o());
        String token = post("otp/phone/verify", o("otp", backend.lastOtp(mobile))).getAsJsonObject().get("token").getAsString();
        post("loan/application/" + appId + "/esign/document/" + docId + "/sign", o("token", token));
        return this;
    }

    /** Loan confirmed (disbursal initiated). */
    public LoanFlow confirmed() {
        esigned();
        call("PUT", "postsanction/loan/application/" + appId + "/confirm", o());
        return this;
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Starts a screen as the system would (create, start, resume); closeScreens ends it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        OPEN.add(c);
        return c.setup().get();
    }

    /**
     * Pauses and destroys the screens a test opened, so their poll timers do not run on into the next test; their OTP
     * countdowns, which tick on a timer thread of their own for minutes whatever becomes of the screen, are stopped first.
     */
    public static void closeScreens() {
        for (ActivityController<?> c : OPEN) {
            stopOtpCountdowns(c.get().getWindow().getDecorView());
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the screen itself
            }
        }
        OPEN.clear();
    }

    private static void stopOtpCountdowns(View view) {
        if (view instanceof SimpleOtpView) ((SimpleOtpView) view).cancelCountdown();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            stopOtpCountdowns(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The intent a starter builds: the starter runs on a plain host activity and the next started activity is read back. */
    public static Intent startedBy(Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The next screen of the app the given one starts (system intents such as permission requests are passed over), waited for. */
    public static Intent next(Activity screen) {
        Intent[] next = {null};
        AppTest.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null && next[0].getComponent() != null);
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

    /** The text a screen's text view shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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

    /** The application's first applicant as the server holds it. */
    public JsonObject applicant() {
        return application().getAsJsonArray("applicant").get(0).getAsJsonObject();
    }

    /** The status of a step (by its stepId) in the server's ui map. */
    public String stepStatus(String stepId) {
        for (JsonElement step : application().getAsJsonArray("uiMap")) {
            if (step.getAsJsonObject().get("stepId").getAsString().equals(stepId)) return step.getAsJsonObject().get("status").getAsString();
        }
        return "";
    }

    public JsonElement post(String path, JsonObject body) {
        return call("POST", path, body);
    }

    /** One call to the server as the app makes it (its device id, and the session "wlh user:token" once logged in). */
    public JsonElement call(String method, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
            c.setRequestMethod(method);
            if (auth != null) c.setRequestProperty("Authorization", auth);
            c.setRequestProperty("DeviceId", prefs().getDeviceId());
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

    /** A JSON object of the given keys and values (numbers as numbers, the rest as text). */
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

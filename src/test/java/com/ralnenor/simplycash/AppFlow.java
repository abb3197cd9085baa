package com.ralnenor.simplycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.ralnenor.simplycash.data.remote.otp.model.RegisterOtpVerifyResponse;
import com.ralnenor.simplycash.screens.register.RegisterActivity;
import com.ralnenor.simplycash.screens.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.register.repo.RegisterViewModel;

/** Steps the job tests share, each through the app's own screens and the view models its DI root builds. */
public final class AppFlow extends AppTest {
    private AppFlow() {}

    /** Starts the app at the splash screen (app-init fetched and stored) and gives the intent it goes on with. */
    public static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before (a logout's splash) are left behind
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen of the app the given one started (system intents such as permission requests are passed over), waiting for it. */
    public static Intent next(Activity from) {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Registers a user with the register screen's view model (both OTPs as the server issued them); the app keeps the session. */
    public static void register(String mobile, String email) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("cvJson", "{}");
        RegisterViewModel vm = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get().getViewModel();
        assertEquals("Success", await(vm.sendEmailOtp(email)));
        String emailId = channel(await(vm.verifyEmailOtp(email, backend.lastOtp(email))));
        assertEquals("Success", await(vm.sendMobileOtp(mobile)));
        String mobileId = channel(await(vm.verifyMobileOtp(mobile, backend.lastOtp(mobile))));
        assertEquals("true", await(vm.registerUser(emailId, mobileId, false, true)));
    }

    private static String channel(String verifyAnswer) {
        String id = new Gson().fromJson(verifyAnswer, RegisterOtpVerifyResponse.class).getChannelProfileId();
        assertNotNull(verifyAnswer, id);
        return id;
    }
}

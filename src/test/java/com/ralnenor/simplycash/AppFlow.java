package com.ralnenor.simplycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.gson.Gson;
import com.ralnenor.simplycash.data.remote.otp.model.RegisterOtpVerifyResponse;
import com.ralnenor.simplycash.screens.register.RegisterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.register.repo.RegisterViewModel;

/** Registration as the register screen does it, through the view model its DI root builds (LoanFlow has the other shared steps). */
public final class AppFlow extends AppTest {
    private AppFlow() {}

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

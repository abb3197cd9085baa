/*
 * Feeds the SMS receiver the two kinds of SMS Retriever broadcasts it handles and checks what its
 * listener hears. The OTP comes from a real generate call on the test backend, so the test checks
 * that the receiver cuts out the exact code the server issued. The listener appends each callback
 * to one list, which records both the values and their order.
 */
package com.ralnenor.simplycash.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OTP the server sent, read from the retrieved SMS text after " is "; a timeout is passed on. */
@RunWith(RobolectricTestRunner.class)
public class MySMSBroadcastReceiverTest extends AppTest {

    @Test
    public void otpOfTheRetrievedSmsReachesTheListener() {
        LoanFlow user = LoanFlow.loggedIn(backend);
        String mobile = LoanFlow.prefs().getUser().getProfile().getPhone();
        // Asking the backend for a login OTP for the user's own phone makes it record the code it
        // sent, which is read back on the next line.
        user.post("app/login/otp/phone/generate", LoanFlow.o("phone", mobile));
        String otp = backend.lastOtp(mobile);

        List<String> got = new ArrayList<>();
        MySMSBroadcastReceiver receiver = new MySMSBroadcastReceiver();
        // Each callback appends to got, so a failure callback would add "failure" and break the
        // list comparison.
        receiver.setListener(new MySMSBroadcastReceiver.SmsListener2() {
            @Override public void onCodeReceived(String code) { got.add(code); }
            @Override public void onTimeout() { got.add("timeout"); }
            @Override public void onFailure2(String message) { got.add("failure"); }
        }, "login");
        receiver.onReceive(RuntimeEnvironment.getApplication(), retrieved(CommonStatusCodes.SUCCESS,
                "<#> Your SimplyCash OTP is " + otp + ". Do not share it. FA+9qCX9VSu"));
        // A timeout broadcast carries no message extra, which retrieved leaves out when given
        // null.
        receiver.onReceive(RuntimeEnvironment.getApplication(), retrieved(CommonStatusCodes.TIMEOUT, null));
        // The code, then the timeout, in that order, with no failure callback in between.
        assertEquals(List.of(otp, "timeout"), got);
        assertTrue(otp.matches("\\d{6}"));
    }

    /**
     * Builds the broadcast as the SMS Retriever API shapes it: its action, a Status extra holding
     * the given code and, only when a text is given, the message extra.
     */
    private static Intent retrieved(int status, String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(status));
        if (message != null) intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        return intent;
    }
}

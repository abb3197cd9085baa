package com.ralnenor.simplycash.screens.zaldeTra.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Accepting the permissions registers the device for CV360 (the SDK stand-in reports it unavailable, which the
 * screen treats as a registration to check), sends the consents and the step, and moves on to KYC terms.
 */
@RunWith(RobolectricTestRunner.class)
public class ZaldeTraHelperActivityTest extends AppTest {

    @Test
    public void acceptRegistersCv360AndOpensKycTerms() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_SMS, Manifest.permission.ACCESS_WIFI_STATE);
        ZaldeTraHelperActivity a = Robolectric.buildActivity(ZaldeTraHelperActivity.class,
                user.intent(ZaldeTraHelperActivity.class)).setup().get();
        waitFor(() -> a.findViewById(R.id.permissionsAcceptBt).isEnabled());

        a.findViewById(R.id.permissionsAcceptBt).performClick();
        Intent next = LoanFlow.next(a);
        assertEquals(WelsaViaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CV", next.getStringExtra("comeFrom"));
        assertTrue(user.application().has("cv360"));
    }
}

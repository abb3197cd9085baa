package com.ralnenor.simplycash.screens.zaldeTra.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;

import dagger.android.AndroidInjection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * CV360: the SDK itself is outside the app; what the app does with it is tell the server the data collection
 * ran for the application (the 360 call of the permissions screen's view model, as the DI root injects it).
 */
@RunWith(RobolectricTestRunner.class)
public class ZaldeTraHelperViewModelTest extends AppTest {

    @Test
    public void cv360StatusIsRecordedForTheApplication() {
        LoanFlow app = LoanFlow.loggedIn(backend).applied();
        ZaldeTraHelperActivity screen = Robolectric.buildActivity(ZaldeTraHelperActivity.class).get();
        AndroidInjection.inject(screen);
        assertEquals("Success", await(screen.getViewModel().fetchStatus(app.appId)));
        assertTrue(app.application().has("cv360"));
    }
}

package com.ralnenor.simplycash.screens.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralnenor.simplycash.AppFlow;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup3;
import com.ralnenor.simplycash.screens.closed.AppClosedActivity;
import com.ralnenor.simplycash.screens.loan.LoanActivity;
import com.ralnenor.simplycash.screens.loanApprovedDetails.LoanApprovedDetailsActivity;
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity;
import com.ralnenor.simplycash.screens.splash.SplashActivity;
import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: home routes the user by the state of their loan applications on the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTest {

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
    }

    @Test
    public void userWithoutApplicationsStartsTheLoanJourney() {
        AppFlow.launch();
        AppFlow.register("9876555555", "vik@mail.example");
        HomeActivity home = home();
        assertEquals(LoanActivity.class.getName(), AppFlow.next(home).getComponent().getClassName());
    }

    /** The screen home opens for the logged-in user of the given set-up. */
    private static String route(LoanFlowSetup3 s) {
        String next = LoanFlowSetup3.nextScreen(LoanFlowSetup3.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)));
        LoanFlowSetup3.closeScreens();
        return next;
    }

    @Test
    public void applicationInProgressResumesAtItsOpenStep() {
        assertEquals(ZaldeTraHelperActivity.class.getName(), route(LoanFlowSetup3.loggedIn(backend).applied()));
    }

    @Test
    public void disbursalUnderwayShowsTheApprovedLoan() {
        assertEquals(LoanApprovedDetailsActivity.class.getName(), route(LoanFlowSetup3.loggedIn(backend).confirmed()));
    }

    @Test
    public void rejectedApplicationShowsTheRejection() {
        LoanFlowSetup3 s = LoanFlowSetup3.loggedIn(backend).detailsFilled();
        s.updateApplicant("{\"identity\":[{\"identityName\":\"PAN\",\"identityValue\":\"ABCPE0050F\"}]}");
        s.call("PUT", "alnotro/loan/application/" + s.appId + "/submit", new JsonObject());
        assertEquals(AppRejectedActivity.class.getName(), route(s));
    }

    @Test
    public void cancelledApplicationShowsItClosed() {
        LoanFlowSetup3 s = LoanFlowSetup3.loggedIn(backend).applied();
        s.call("PUT", "loan/application/" + s.appId + "/cancel", new JsonObject());
        assertEquals(AppClosedActivity.class.getName(), route(s));
    }

    @Test
    public void withoutASessionHomeRestartsAtTheSplash() {
        HomeActivity home = home();
        assertEquals(SplashActivity.class.getName(), AppFlow.next(home).getComponent().getClassName());
    }
}

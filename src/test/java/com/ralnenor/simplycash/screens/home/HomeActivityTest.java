package com.ralnenor.simplycash.screens.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ralnenor.simplycash.AppFlow;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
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
        LoanFlow.launch();
        AppFlow.register("9876555555", "vik@mail.example");
        HomeActivity home = home();
        assertEquals(LoanActivity.class.getName(), LoanFlow.nextScreen(home));
    }

    /** The screen home opens for the logged-in user of the given set-up. */
    private static String route(LoanFlow s) {
        String next = LoanFlow.nextScreen(LoanFlow.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)));
        LoanFlow.closeScreens();
        return next;
    }

    @Test
    public void applicationInProgressResumesAtItsOpenStep() {
        assertEquals(ZaldeTraHelperActivity.class.getName(), route(LoanFlow.loggedIn(backend).applied()));
    }

    @Test
    public void disbursalUnderwayShowsTheApprovedLoan() {
        assertEquals(LoanApprovedDetailsActivity.class.getName(), route(LoanFlow.loggedIn(backend).confirmed()));
    }

    @Test
    public void rejectedApplicationShowsTheRejection() {
        assertEquals(AppRejectedActivity.class.getName(), route(LoanFlow.loggedIn(backend).panForDetails("ABCPE0050F").submitted()));
    }

    @Test
    public void cancelledApplicationShowsItClosed() {
        LoanFlow s = LoanFlow.loggedIn(backend).applied();
        s.call("PUT", "loan/application/" + s.appId + "/cancel", LoanFlow.o());
        assertEquals(AppClosedActivity.class.getName(), route(s));
    }

    @Test
    public void withoutASessionHomeRestartsAtTheSplash() {
        HomeActivity home = home();
        assertEquals(SplashActivity.class.getName(), LoanFlow.nextScreen(home));
    }
}

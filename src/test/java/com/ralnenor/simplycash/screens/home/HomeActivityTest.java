/*
 * Checks how Home routes a user, one application state per test. Each test sets the state up with
 * LoanFlow helpers or a direct API call, then route() opens Home and returns the class name of the
 * screen Home started. With no user logged in, Home goes back to the splash screen.
 */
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home routes the user by the state of their loan applications on the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTest {

    /** The screen home opens for the user logged in at that point. */
    private static String route() {
        // A new Home activity is built on each call, so the route reflects the state at that
        // moment; nextScreen returns the started screen's class name.
        return LoanFlow.nextScreen(LoanFlow.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)));
    }

    @Test
    public void userWithoutApplicationsStartsTheLoanJourney() {
        LoanFlow.launch();
        // A freshly registered user has no loan application, so Home starts the loan journey.
        AppFlow.register("9876555555", "vik@mail.example");
        assertEquals(LoanActivity.class.getName(), route());
    }

    @Test
    public void applicationInProgressResumesAtItsOpenStep() {
        LoanFlow.loggedIn(backend).applied();
        assertEquals(ZaldeTraHelperActivity.class.getName(), route());
    }

    @Test
    public void disbursalUnderwayShowsTheApprovedLoan() {
        LoanFlow.loggedIn(backend).confirmed();
        assertEquals(LoanApprovedDetailsActivity.class.getName(), route());
    }

    @Test
    public void rejectedApplicationShowsTheRejection() {
        // The route depends on the PAN given; with this one, the submitted application ends up
        // rejected.
        LoanFlow.loggedIn(backend).panForDetails("ABCPE0050F").submitted();
        assertEquals(AppRejectedActivity.class.getName(), route());
    }

    @Test
    public void cancelledApplicationShowsItClosed() {
        LoanFlow s = LoanFlow.loggedIn(backend).applied();
        // The application is cancelled through the API directly after applying, and Home must then
        // show it as closed.
        s.call("PUT", "loan/application/" + s.appId + "/cancel", LoanFlow.o());
        assertEquals(AppClosedActivity.class.getName(), route());
    }

    @Test
    public void withoutASessionHomeRestartsAtTheSplash() {
        // No user is logged in here, so there is no session for Home to use.
        assertEquals(SplashActivity.class.getName(), route());
    }
}

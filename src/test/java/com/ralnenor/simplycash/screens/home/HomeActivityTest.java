package com.ralnenor.simplycash.screens.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ralnenor.simplycash.AppFlow;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.screens.loan.LoanActivity;
import com.ralnenor.simplycash.screens.splash.SplashActivity;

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

    @Test
    public void withoutASessionHomeRestartsAtTheSplash() {
        HomeActivity home = home();
        assertEquals(SplashActivity.class.getName(), AppFlow.next(home).getComponent().getClassName());
    }
}

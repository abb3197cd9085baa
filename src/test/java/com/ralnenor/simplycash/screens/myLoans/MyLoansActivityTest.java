/*
 * Opens the My Loans screen, checks its title and that back leaves it open, then opens
 * Notifications and checks that back there starts Home.
 */
package com.ralnenor.simplycash.screens.myLoans;

import static com.ralnenor.simplycash.LoanFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.home.HomeActivity;
import com.ralnenor.simplycash.screens.notifications.NotificationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My loans opens as a drawer screen that back does not leave; notifications' back goes home. */
@RunWith(RobolectricTestRunner.class)
public class MyLoansActivityTest extends AppTest {

    @Test
    public void myLoansKeepsBackAndNotificationsGoHome() {
        LoanFlow.loggedIn(backend);
        // Both screens are built without an intent, the same way the drawer would open them.
        MyLoansActivity loans = Robolectric.buildActivity(MyLoansActivity.class).setup().get();
        // The title shown is the screen's own navigation string.
        assertEquals(loans.getString(R.string.nav_my_loan), text(loans, R.id.base_nav_title));
        loans.onBackPressed();
        // Back is handled on the screen, so the activity does not finish.
        assertFalse(loans.isFinishing());

        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        notifications.onBackPressed();
        // Back on Notifications starts Home rather than returning to the previous screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(notifications).getNextStartedActivity().getComponent().getClassName());
    }
}

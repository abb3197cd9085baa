/*
 * Walks the drawer logout from a logged-in list screen to its three effects: the splash screen is
 * started, the stored login is cleared, and the server stops accepting the user's session. The
 * menu item is found by its key rather than by position, and the confirmation dialog is accepted
 * through its positive button. The main looper is then idled so the work posted by that click runs
 * before anything is checked. The server side is checked last, by polling a protected call until
 * it is refused.
 */
package com.ralnenor.simplycash.baseNavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.myLoans.MyLoansActivity;
import com.ralnenor.simplycash.screens.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import za.MessageScreenConfig;
import za.NavItem;

/** The drawer's logout, confirmed, ends the server session, forgets the user and goes to the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseNavigationActivityTest extends AppTest {

    @Test
    public void drawerLogoutEndsTheSessionAndRestartsAtSplash() {
        LoanFlow user = LoanFlow.loggedIn(backend);
        MyLoansActivity screen = Robolectric.buildActivity(MyLoansActivity.class).setup().get();

        ExpandableListView menu = screen.findViewById(R.id.base_nav_exp_list);
        // Stays -1 if no group has the LOGOUT key; when several match, the last one wins.
        int logout = -1;
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            if (((NavItem) menu.getExpandableListAdapter().getGroup(g)).getKey() == MessageScreenConfig.LOGOUT) logout = g;
        }
        // Clicking the group row opens a confirmation dialog rather than logging out at once.
        menu.performItemClick(null, logout, logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Application app = RuntimeEnvironment.getApplication();
        // The splash intent is read from the application's shadow, not the screen's.
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertFalse(LoanFlow.prefs().isUserLoggedIn());
        // Polls a protected profile call: a success means the session is still live, so the wait
        // goes on; a failure reporting 401 means it has ended; any other failure fails the test
        // outright.
        waitFor(() -> {
            try {
                user.call("GET", "user/" + user.userId + "/profile", null);
                return false;
            } catch (AssertionError e) {
                if (!e.getMessage().contains(" -> 401 ")) fail(e.getMessage());
                return true;
            }
        });
    }
}

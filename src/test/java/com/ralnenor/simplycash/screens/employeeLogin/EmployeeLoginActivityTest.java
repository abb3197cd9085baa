/*
 * Runs the employee lookup screen with an e-mail id and checks that it sends the user to the entry
 * screen's login fragment. The typed id must be kept in the shared Constants value. The test then
 * opens that entry screen to see which of its controls are visible. An id at a tie-up company
 * leaves only the login button showing, while one at a company without a tie-up hides both buttons
 * and shows the notice.
 */
package com.ralnenor.simplycash.screens.employeeLogin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.Constants;
import com.ralnenor.simplycash.screens.entry.EntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The employee lookup decides what the entry screen then offers: login only, or the not-an-employee notice. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeLoginActivityTest extends AppTest {

    @After
    public void noPresetNumber() {
        // MOBILE_NUMBER is a companion property that lookUp leaves holding the e-mail id, so it is
        // put back to "0" after each test to keep the next one from seeing it.
        Constants.Companion.setMOBILE_NUMBER("0");
    }

    /** Looks the e-mail id up on the employee login screen and opens the entry screen it goes back to. */
    private static EntryActivity lookUp(String email) {
        LoanFlow.launch();
        EmployeeLoginActivity emp = LoanFlow.open(EmployeeLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), EmployeeLoginActivity.class));
        ((TextView) emp.findViewById(R.id.empLoginEmailOrPhoneEt)).setText(email);
        emp.findViewById(R.id.empLoginGoBt).performClick();
        Intent next = LoanFlow.next(emp);
        assertEquals(EntryActivity.class.getName(), next.getComponent().getClassName());
        // The lookup must ask the entry screen for its login fragment through the "fragment"
        // extra, not the default page.
        assertEquals("login", next.getStringExtra("fragment"));
        // Although named for a mobile number, the shared value is expected to hold the e-mail id
        // exactly as typed.
        assertEquals(email, Constants.Companion.getMOBILE_NUMBER());
        return LoanFlow.open(EntryActivity.class, next);
    }

    @Test
    public void employeeOfATieUpCompanyIsOfferedLoginOnly() {
        EntryActivity entry = lookUp("sam@acme.example");
        assertEquals(View.VISIBLE, entry.findViewById(R.id.splashLoginBt).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.splashRegisterBt).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.notEmployeeTV).getVisibility());
    }

    @Test
    public void employeeOfACompanyWithoutTieUpSeesTheNotice() {
        EntryActivity entry = lookUp("lee@globex.example");
        assertEquals(View.GONE, entry.findViewById(R.id.splashLoginBt).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.splashRegisterBt).getVisibility());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.notEmployeeTV).getVisibility());
    }
}

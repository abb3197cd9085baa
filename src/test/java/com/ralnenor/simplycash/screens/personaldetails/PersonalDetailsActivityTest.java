package com.ralnenor.simplycash.screens.personaldetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup3;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.personaldetails.panFailed.PanFailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 25: the personal-details screen verifies the PAN KYC brought; a PAN the NSDL rule refuses goes to the PAN-failed screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsActivityTest extends AppTest {

    @After
    public void closeScreens() {
        LoanFlowSetup3.closeScreens();
    }

    private static PersonalDetailsActivity start(LoanFlowSetup3 s) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra("appId", s.appId).putExtra("applicantId", s.applicantId).putExtra("comeFrom", "KYC");
        return LoanFlowSetup3.open(PersonalDetailsActivity.class, intent);
    }

    @Test
    public void validPanIsVerifiedAndLocked() {
        LoanFlowSetup3 s = LoanFlowSetup3.loggedIn(backend).withPan(LoanFlowSetup3.PAN);
        PersonalDetailsActivity screen = start(s);
        EditText pan = screen.findViewById(R.id.personalDetailsPanEt);
        waitFor(() -> !pan.isEnabled());
        assertEquals(LoanFlowSetup3.PAN, pan.getText().toString());
    }

    @Test
    public void refusedPanGoesToPanFailed() {
        LoanFlowSetup3 s = LoanFlowSetup3.loggedIn(backend).withPan("ABCDE1234F");
        PersonalDetailsActivity screen = start(s);
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PanFailActivity.class.getName(), next[0].getComponent().getClassName());
    }
}

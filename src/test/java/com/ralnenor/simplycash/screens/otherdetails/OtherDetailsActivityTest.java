package com.ralnenor.simplycash.screens.otherdetails;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 26: the work-details screen loads the application's income and the education options, then lets the user go on. */
@RunWith(RobolectricTestRunner.class)
public class OtherDetailsActivityTest extends AppTest {

    @Test
    public void loadsSavedIncomeAndEnablesNext() {
        LoanFlow s = LoanFlow.loggedIn(backend).detailsFilled();
        OtherDetailsActivity screen = LoanFlow.open(OtherDetailsActivity.class, s.intent(OtherDetailsActivity.class).putExtra("comeFrom", "personaldetails"));
        Button next = screen.findViewById(R.id.nextBt);
        EditText income = screen.findViewById(R.id.otherDetailsIncomeEt);
        waitFor(() -> next.isEnabled() && income.length() > 0);
        assertEquals("80000", income.getText().toString());
    }
}

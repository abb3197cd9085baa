package com.ralnenor.simplycash.screens.loanApprovedDetails;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup3;
import com.ralnenor.simplycash.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 43: the approved loan shows the disbursal account; feedback given there is recorded on the applicant. */
@RunWith(RobolectricTestRunner.class)
public class LoanApprovedDetailsActivityTest extends AppTest {

    @After
    public void closeScreens() {
        LoanFlowSetup3.closeScreens();
    }

    @Test
    public void showsAccountAndRecordsFeedback() {
        LoanFlowSetup3 s = LoanFlowSetup3.loggedIn(backend).confirmed();
        LoanApprovedDetailsActivity screen = LoanFlowSetup3.open(LoanApprovedDetailsActivity.class, s.intent(LoanApprovedDetailsActivity.class));
        TextView bank = screen.findViewById(R.id.loanConfDetailsBankNameDataTv);
        waitFor(() -> "HDFC Bank".contentEquals(bank.getText()));
        screen.onFeedbackSubmitted("Quick and simple");
        waitFor(() -> s.application().getAsJsonArray("applicant").get(0).getAsJsonObject().get("isFeedbackSubmitted").getAsInt() == 1);
    }
}

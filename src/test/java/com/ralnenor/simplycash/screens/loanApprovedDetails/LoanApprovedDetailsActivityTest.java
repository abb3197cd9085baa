/*
 * Opens the approved-loan screen for a confirmed application on the fake backend, once from an
 * intent and once through its own start helper with details passed in. Both tests wait for the
 * disbursal bank name to appear. The first also submits feedback and waits for the backend to
 * record it.
 */
package com.ralnenor.simplycash.screens.loanApprovedDetails;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The approved loan shows the disbursal account; feedback given there is recorded on the applicant. */
@RunWith(RobolectricTestRunner.class)
public class LoanApprovedDetailsActivityTest extends AppTest {

    @Test
    public void showsAccountAndRecordsFeedback() {
        // confirmed() carries the application through to loan confirmation, which gives it a
        // disbursal account.
        LoanFlow s = LoanFlow.loggedIn(backend).confirmed();
        LoanApprovedDetailsActivity screen = LoanFlow.open(LoanApprovedDetailsActivity.class, s.intent(LoanApprovedDetailsActivity.class));
        TextView bank = screen.findViewById(R.id.loanConfDetailsBankNameDataTv);
        // The bank name loads asynchronously, so the test polls for the backend's value rather
        // than asserting at once.
        waitFor(() -> "HDFC Bank".contentEquals(bank.getText()));
        // Feedback is handed straight to the screen's callback, without going through any input on
        // screen.
        screen.onFeedbackSubmitted("Quick and simple");
        // The flag is read from the applicant record on the backend and becomes 1 once feedback is
        // stored.
        waitFor(() -> s.applicant().get("isFeedbackSubmitted").getAsInt() == 1);
    }

    @Test
    public void detailsBroughtFromConfirmationAreShown() {
        LoanFlow s = LoanFlow.loggedIn(backend).confirmed();
        // The passed details carry only a name, so the bank name shown below still has to come
        // from the backend.
        ConfirmLoanDetails details = new Gson().fromJson("{\"name\":\"Asha Rao\"}", ConfirmLoanDetails.class);
        LoanApprovedDetailsActivity screen = LoanFlow.open(LoanApprovedDetailsActivity.class, startedBy(host ->
                LoanApprovedDetailsActivity.Companion.start(host, s.appId, s.applicantId, details)));
        TextView bank = screen.findViewById(R.id.loanConfDetailsBankNameDataTv);
        waitFor(() -> "HDFC Bank".contentEquals(bank.getText()));
    }
}

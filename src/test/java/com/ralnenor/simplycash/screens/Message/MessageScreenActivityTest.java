/*
 * Saves a loan consent on the server for a logged-in user and opens the message screen as the
 * consent submission does. It then checks that the loan card repeats the consented amount, EMI,
 * tenure and rate.
 */
package com.ralnenor.simplycash.screens.Message;

import static com.ralnenor.simplycash.LoanFlow.o;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After the consent request is sent, the message screen shows the loan the user asked for. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreenActivityTest extends AppTest {

    /**
     * Strips every non-digit, so a figure with a rupee sign and comma separators compares as plain
     * digits. A decimal point is stripped too, so the shown text must carry no fraction digits for
     * the checks below to hold.
     */
    private static String digits(MessageScreenActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().replaceAll("[^0-9]", "");
    }

    @Test
    public void showsTheRequestedLoanFromTheSavedConsent() {
        LoanFlow user = LoanFlow.loggedIn(backend);
        // As the calculator's consent request sends it (LoanRepositoryImp.submitNewLoanAppConsent).
        user.post("user/consent", o("productId", "1", "loanAmount", 150000.0, "emi", 7345.0,
                "tenure", 24, "roi", 16.0, "isConsentAccepted", 1, "sourcingSystemId", "Client"));
        // The intent carries only appId -1 and the SubmitEulaConsent origin. The loan figures must
        // therefore come from the saved consent and not from the extras.
        MessageScreenActivity a = Robolectric.buildActivity(MessageScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageScreenActivity.class)
                        .putExtra("appId", -1).putExtra("comingFrom", "SubmitEulaConsent")).setup().get();
        // Waits for both the card and a filled amount, so the checks run only after the consent
        // has been fetched and bound.
        waitFor(() -> a.findViewById(R.id.loanDetailMCV).getVisibility() == View.VISIBLE
                && ((TextView) a.findViewById(R.id.selectedLoanAmount)).length() > 0);

        // The amount 150000.0 and the EMI 7345.0 from the consent must show as 150000 and 7345
        // once non-digits are dropped.
        assertEquals("150000", digits(a, R.id.selectedLoanAmount));
        assertEquals("7345", digits(a, R.id.selectedLoanEmiAmount));
        assertEquals("24", ((TextView) a.findViewById(R.id.selectedLoanTenure)).getText().toString());
        // The rate is the consent's roi 16.0 printed as a double, with a leading space and a fixed
        // suffix, and it is compared exactly.
        assertEquals(" 16.0% of interest rate applicable", ((TextView) a.findViewById(R.id.rateOfInterestInfoTV)).getText().toString());
    }
}

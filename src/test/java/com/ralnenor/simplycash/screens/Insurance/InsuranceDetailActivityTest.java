/*
 * Drives the insurance screen of a mandated application end to end: it waits for the quote, fills
 * the nominee's name, birth date, relationship and mobile number, and taps proceed. It then checks
 * both the screen that opens next and the server's insurance record for the applicant.
 */
package com.ralnenor.simplycash.screens.Insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity;
import com.ralnenor.simplycash.views.NewMultiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The insurance quote is shown; with a nominee the cover is taken and the e-sign opens. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceDetailActivityTest extends AppTest {

    @Test
    public void nomineeOptsInThenESign() {
        LoanFlow s = LoanFlow.loggedIn(backend).mandated();
        InsuranceDetailActivity screen = LoanFlow.open(InsuranceDetailActivity.class, s.intent(InsuranceDetailActivity.class));
        TextView sum = screen.findViewById(R.id.sumAssuredAmountDataTv);
        // The quote loads asynchronously, so the form is filled only once the sum assured has
        // text.
        waitFor(() -> sum.getText().length() > 0);
        ((EditText) screen.findViewById(R.id.nomineNameEdt)).setText("Ravi Rao");
        ((TextView) screen.findViewById(R.id.insuranceDobTV)).setText("1960-01-01");
        ((NewMultiView) screen.findViewById(R.id.relationShipMv)).setEditTextData("Father");
        ((EditText) screen.findViewById(R.id.nomineeeMobileEt)).setText("9123456780");
        // The proceed tap must open the e-sign screen, which is checked by name against the next
        // started screen.
        screen.findViewById(R.id.proceedToEDocumentBtn).performClick();
        assertEquals(GarreMexESignActivity.class.getName(), LoanFlow.nextScreen(screen));
        // The insurance record is read back from the server with the same application and
        // applicant ids, so the opt-in is checked on the server and not only by the navigation.
        assertTrue(s.call("GET", "loan/application/" + s.appId + "/applicant/" + s.applicantId + "/insurance", null)
                .getAsJsonObject().get("optedIn").getAsBoolean());
    }
}

package com.ralnenor.simplycash.screens.obnoVo;

import static org.junit.Assert.assertEquals;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.loanApprovedDetails.LoanApprovedDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 42: Confirm on the loan confirmation starts the disbursal and opens the approved-loan details. */
@RunWith(RobolectricTestRunner.class)
public class ObnoVoActivityTest extends AppTest {

    @Test
    public void confirmStartsDisbursal() {
        LoanFlow s = LoanFlow.loggedIn(backend).esigned();
        ObnoVoActivity screen = LoanFlow.open(ObnoVoActivity.class, s.intent(ObnoVoActivity.class));
        LoanFlow.settle(2000);
        screen.findViewById(R.id.loanConfirmConfirmBt).performClick();
        assertEquals(LoanApprovedDetailsActivity.class.getName(), LoanFlow.nextScreen(screen));
        assertEquals("LoanDisbursmentInitiated", s.application().get("status").getAsString());
    }
}

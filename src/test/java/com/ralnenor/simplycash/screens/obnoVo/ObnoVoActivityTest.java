package com.ralnenor.simplycash.screens.obnoVo;

import static org.junit.Assert.assertEquals;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup3;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.loanApprovedDetails.LoanApprovedDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 42: Confirm on the loan confirmation starts the disbursal and opens the approved-loan details. */
@RunWith(RobolectricTestRunner.class)
public class ObnoVoActivityTest extends AppTest {

    @After
    public void closeScreens() {
        LoanFlowSetup3.closeScreens();
    }

    @Test
    public void confirmStartsDisbursal() {
        LoanFlowSetup3 s = LoanFlowSetup3.loggedIn(backend).esigned();
        ObnoVoActivity screen = LoanFlowSetup3.open(ObnoVoActivity.class, s.intent(ObnoVoActivity.class));
        LoanFlowSetup3.settle(2000);
        screen.findViewById(R.id.loanConfirmConfirmBt).performClick();
        assertEquals(LoanApprovedDetailsActivity.class.getName(), LoanFlowSetup3.nextScreen(screen));
        assertEquals("LoanDisbursmentInitiated", s.application().get("status").getAsString());
    }
}

/*
 * Opens the loan confirmation on an e-signed application and presses Confirm, then checks the next
 * screen, the backend status, and the loan details carried to the next screen. The started intent
 * is sent through a Parcel and read back, as the system would do, so that ConfirmLoanDetails is
 * tested as a Parcelable.
 */
package com.ralnenor.simplycash.screens.obnoVo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails;
import com.ralnenor.simplycash.screens.loanApprovedDetails.LoanApprovedDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Confirm on the loan confirmation starts the disbursal and opens the approved-loan details. */
@RunWith(RobolectricTestRunner.class)
public class ObnoVoActivityTest extends AppTest {

    @Test
    public void confirmStartsDisbursal() {
        LoanFlow s = LoanFlow.loggedIn(backend).esigned();
        ObnoVoActivity screen = LoanFlow.open(ObnoVoActivity.class, s.intent(ObnoVoActivity.class));
        // LoanFlow.settle runs with 2000 before Confirm is pressed, so the screen's loading is
        // done by the time of the click.
        LoanFlow.settle(2000);
        screen.findViewById(R.id.loanConfirmConfirmBt).performClick();
        Intent next = LoanFlow.next(screen);
        assertEquals(LoanApprovedDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Disbursal starts on the backend as soon as Confirm is pressed.
        assertEquals("LoanDisbursmentInitiated", s.application().get("status").getAsString());
        // The system hands the started intent to the next screen through a Parcel.
        Parcel parcel = Parcel.obtain();
        // The intent is written and read back because a Parcelable extra that fails to round-trip
        // would pass an in-memory check.
        next.writeToParcel(parcel, 0);
        // The read position must return to 0, or reading would start past the written data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // Without the model's class loader, the extra could not be turned back into a
        // ConfirmLoanDetails.
        received.setExtrasClassLoader(ConfirmLoanDetails.class.getClassLoader());
        ConfirmLoanDetails details = received.getParcelableExtra("loanDetails");
        // The first applicant in the carried details must be this application's applicant.
        assertEquals(s.applicantId, (int) details.getApplicant().get(0).getId());
    }
}

package com.ralnenor.simplycash.screens.editAddress;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity;
import com.ralnenor.simplycash.screens.editAddress.OfficeAddress.OfficeAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The office address, its city and state found from the pincode, is saved and the application goes to submission. */
@RunWith(RobolectricTestRunner.class)
public class OfficeAddressActivityTest extends AppTest {

    @Test
    public void officeAddressSubmitsApplication() {
        LoanFlow s = LoanFlow.loggedIn(backend).detailsFilled();
        OfficeAddressActivity screen = LoanFlow.open(OfficeAddressActivity.class,
                s.intent(OfficeAddressActivity.class).putExtra("comeFrom", "workdetails"));
        LoanFlow.settle(1500);
        ((EditText) screen.findViewById(R.id.pincodeEdt)).setText("400001");
        EditText city = screen.findViewById(R.id.cityEdt);
        waitFor(() -> city.getText().length() > 0);
        ((EditText) screen.findViewById(R.id.autoCompleteEditText)).setText("Fort");
        ((EditText) screen.findViewById(R.id.streetEdt)).setText("MG Road");
        ((EditText) screen.findViewById(R.id.houseNoEdt)).setText("12");
        screen.findViewById(R.id.nextBt).performClick();
        assertEquals(AlnoTroSubmitActivity.class.getName(), LoanFlow.nextScreen(screen));
    }
}

/*
 * Sets a salaried occupation with a company id on a submitted applicant, opens bank selection,
 * confirms the employer, filters the banks by typed text and picks the first match. Next must then
 * start the mode selection screen. That screen gets a JSON array of the bank's modes in its
 * extras, with net banking first and statement upload second.
 */
package com.ralnenor.simplycash.screens.bank.BankVerificationNew;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.bank.DraneniaBankDetails.DraneniaModeSelectionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The salaried user confirms the employer, finds the salary bank by name and goes on with the modes the bank supports. */
@RunWith(RobolectricTestRunner.class)
public class NewBankSelectionActivityTest extends AppTest {

    @Test
    public void confirmedEmployerAndBankOpenModeSelection() throws JSONException {
        LoanFlow s = LoanFlow.loggedIn(backend).submitted();
        // Occupation type 1 with company id 101 gives the employer name the screen must show
        // before confirmation.
        s.updateApplicant("{\"occupation\":{\"occupationTypeId\":\"1\",\"companyId\":\"101\"}}");
        NewBankSelectionActivity screen = LoanFlow.open(NewBankSelectionActivity.class, s.intent(NewBankSelectionActivity.class));
        TextView company = screen.findViewById(R.id.companyNameTv);
        RecyclerView banks = screen.findViewById(R.id.BankNameListRV);
        // Waits for both the employer's name and a bank list adapter before any click.
        waitFor(() -> "Acme Industries Ltd".contentEquals(company.getText()) && banks.getAdapter() != null);
        screen.findViewById(R.id.confirmCompanyNameTv).performClick();
        ((EditText) screen.findViewById(R.id.companyNameEd)).setText("icici");
        // The list is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        banks.measure(0, 0);
        banks.layout(0, 0, 1000, 4000);
        View bank = banks.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ICICI Bank", ((TextView) bank.findViewById(R.id.bankNameTv)).getText().toString());
        bank.performClick();
        View next = screen.findViewById(R.id.newBankSelectionNextBt);
        // Next may become enabled later than the pick, so the test waits on it before clicking.
        waitFor(next::isEnabled);
        next.performClick();
        Intent modes = LoanFlow.next(screen);
        assertEquals(DraneniaModeSelectionActivity.class.getName(), modes.getComponent().getClassName());
        // The modes arrive as a JSON array string under jsonarraystr, and order matters: net
        // banking at index 0 and statement upload at index 1.
        JSONArray list = new JSONArray(modes.getStringExtra("jsonarraystr"));
        assertEquals("netbanking", list.getJSONObject(0).getString("name"));
        assertEquals("uploadstatement", list.getJSONObject(1).getString("name"));
    }
}

/*
 * Drives the disbursal account form for a sanctioned application. bankChosen opens the form, picks
 * the first of the server's banks on the select-bank screen, and feeds that screen's result back
 * to the form by hand; submit and the IFSC search both start from it. submit fills matching
 * account numbers and an IFSC and returns the next screen's name: polling for the known IFSC and
 * the verification failure for an unknown one. The IFSC search test walks state, city and area by
 * picking the first drop-down row each time, until the code field shows LoanFlow.IFSC.
 */
package com.ralnenor.simplycash.screens.bankdetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.remote.app.model.DataItem;
import com.ralnenor.simplycash.screens.bankdetails.bankDetails.activities.BankAccountDetailsActivity;
import com.ralnenor.simplycash.screens.bankdetails.polling.activities.BankAccountDetailsPollingActivity;
import com.ralnenor.simplycash.screens.bankdetails.selectBank.activities.SelectBankActivity;
import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity;
import com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber.Account_IFSCVerificationFailedActivity;
import com.ralnenor.simplycash.views.NewMultiView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources2.ViewIds;

/** The disbursal account (its bank chosen on the select-bank screen from the server's banks) entered after sanction is verified by penny drop; an unknown IFSC opens the failure screen; the IFSC search lists the chosen bank's states (each once) and branches. */
@RunWith(RobolectricTestRunner.class)
public class BankAccountDetailsActivityTest extends AppTest {

    private static BankAccountDetailsActivity bankChosen() {
        LoanFlow s = LoanFlow.loggedIn(backend).sanctioned();
        BankAccountDetailsActivity screen = LoanFlow.open(BankAccountDetailsActivity.class, s.intent(BankAccountDetailsActivity.class));
        LoanFlow.settle(1500);
        // The bank field's select text opens the select-bank screen for a result.
        screen.findViewById(ViewIds.mvBank).findViewById(R.id.multiViewSelectTv).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectBankActivity select = LoanFlow.open(SelectBankActivity.class, pick);
        RecyclerView banks = select.findViewById(R.id.rvBanks);
        // Waits for laid-out children and not just an adapter, because the first child is clicked
        // below.
        waitFor(() -> banks.getChildCount() > 0);
        // The server's bank list must hold exactly three banks.
        assertEquals(3, banks.getAdapter().getItemCount());
        banks.getChildAt(0).performClick();
        // The pick is returned as a serializable DataItem under the data extra, and the first row
        // must be the expected bank.
        assertEquals("HDFC Bank", ((DataItem) shadowOf(select).getResultIntent().getSerializableExtra("data")).getName());
        // The select screen's result code and intent are delivered to the form by hand, matched to
        // the original pick intent.
        shadowOf(screen).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        return screen;
    }

    /**
     * Both account fields get the same number so the confirmation matches, and only the IFSC
     * varies between tests.
     */
    private static String submit(String ifsc) {
        BankAccountDetailsActivity screen = bankChosen();
        ((EditText) screen.findViewById(ViewIds.edAccountNumber)).setText(LoanFlow.ACCOUNT);
        ((EditText) screen.findViewById(ViewIds.edConfirmAccountNumber)).setText(LoanFlow.ACCOUNT);
        ((NewMultiView) screen.findViewById(ViewIds.mvIfscCode)).setEditTextData(ifsc);
        screen.findViewById(ViewIds.btnNext).performClick();
        return LoanFlow.nextScreen(screen);
    }

    @Test
    public void verifiedAccountGoesToPolling() {
        // The known IFSC passes the penny-drop check and the form moves on to polling.
        assertEquals(BankAccountDetailsPollingActivity.class.getName(), submit(LoanFlow.IFSC));
    }

    @Test
    public void unknownBranchOpensFailure() {
        // An IFSC that matches no branch sends the form to the failure screen instead of polling.
        assertEquals(Account_IFSCVerificationFailedActivity.class.getName(), submit("ZZZZ0999999"));
    }

    /** A tap on the field's drop-down row. */
    private static void pick(AutoCompleteTextView field) {
        // Clicks the first drop-down row without showing the popup: a new ListView carries the
        // field's adapter, so the listener gets a parent and position 0.
        waitFor(() -> field.getAdapter() != null);
        ListView rows = new ListView(field.getContext());
        rows.setAdapter(field.getAdapter());
        field.getOnItemClickListener().onItemClick(rows, null, 0, 0);
    }

    @Test
    public void ifscSearchListsTheBanksBranches() {
        BankAccountDetailsActivity screen = bankChosen();
        screen.findViewById(ViewIds.mvIfscCode).findViewById(R.id.multiViewSelectTv).performClick();
        IfscActivity search = LoanFlow.open(IfscActivity.class, shadowOf(screen).getNextStartedActivity());
        AutoCompleteTextView states = search.findViewById(ViewIds.findIfscStateACT);
        waitFor(() -> states.getAdapter() != null);
        List<Object> shown = new ArrayList<>();
        // Copies the state adapter's items in order, and the expected list has each state once, so
        // any duplicate would fail the check.
        for (int i = 0; i < states.getAdapter().getCount(); i++) shown.add(states.getAdapter().getItem(i));
        assertEquals(Arrays.asList("Maharashtra", "Karnataka", "Delhi", "Tamil Nadu", "Uttar Pradesh"), shown);
        // Picking the first state fills the city field's adapter, and the first city fills the
        // area field's; pick waits for each adapter before clicking.
        pick(states);
        pick(search.findViewById(ViewIds.findIfscBankCityACT));
        pick(search.findViewById(ViewIds.findIfscBankAreaACT));
        // After the area is picked, the code field must show the same IFSC that the penny-drop
        // test submits.
        assertEquals(LoanFlow.IFSC, LoanFlow.text(search, ViewIds.findIfscDataCodeTv));
    }
}

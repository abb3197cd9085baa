/*
 * Opens the prerequisites page for a new application, waits for its partner-bank count, then
 * presses Next and checks that the permissions step receives the application and applicant ids.
 */
package com.ralnenor.simplycash.screens.loanPreRequisites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After a new application, the prerequisites page counts the partner banks and Next opens the permissions step. */
@RunWith(RobolectricTestRunner.class)
public class LoanPreRequisitesActivityTest extends AppTest {

    @Test
    public void showsPartnerBankCountAndNextOpensPermissions() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        LoanPreRequisitesActivity a = Robolectric.buildActivity(LoanPreRequisitesActivity.class,
                user.intent(LoanPreRequisitesActivity.class)).setup().get();
        TextView count = a.findViewById(R.id.noOfbankwesupport);
        // The count is filled in after the bank list loads, so the test polls for the word
        // "supports" before reading the number.
        waitFor(() -> count.getText().toString().contains("supports"));
        // The list asks for the banks with eNACH: four of the six.
        assertTrue(count.getText().toString(), count.getText().toString().contains("supports 4 banks"));

        // Next is pressed only after the count has loaded.
        a.findViewById(R.id.loanPreRequisiteNextBt).performClick();
        Intent next = LoanFlow.next(a);
        assertEquals(ZaldeTraHelperActivity.class.getName(), next.getComponent().getClassName());
        // The ids travel under lowercase keys; a default of 0 makes a missing extra fail the
        // check.
        assertEquals(user.appId, next.getIntExtra("appId", 0));
        assertEquals(user.applicantId, next.getIntExtra("applicantId", 0));
    }
}

/*
 * Checks that NewOtherDetailsActivity saves the marital status and the loan purpose to the
 * application and then opens the e-sign step. It starts from an application with a registered
 * mandate, sets the marital status directly on the screen, and feeds the purpose in through
 * onActivityResult as the purpose picker would return it.
 */
package com.ralnenor.simplycash.screens.otherdetails.OtherDetailsNew;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.dialogs.options.model.Option;
import com.ralnenor.simplycash.screens.valbeMex.verification.success.ValbeMexSuccessActivity;
import com.ralnenor.simplycash.views.NewMultiView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Marital status and the purpose picked are saved on the application and the e-sign step opens. */
@RunWith(RobolectricTestRunner.class)
public class NewOtherDetailsActivityTest extends AppTest {

    @Test
    public void detailsSavedThenESignStep() throws Exception {
        LoanFlow s = LoanFlow.loggedIn(backend).mandated();
        NewOtherDetailsActivity screen = LoanFlow.open(NewOtherDetailsActivity.class, s.intent(NewOtherDetailsActivity.class).putExtra("comeFrom", "Valbemex"));
        LoanFlow.settle(2000);
        // The id that is saved is set apart from the text shown in the view; the later assertion
        // reads this "2" back from the applicant.
        screen.setMaritalStatusId("2");
        ((NewMultiView) screen.findViewById(R.id.otherDetailsMaritalStatusMv)).setEditTextData("Married");
        // onActivityResult is protected on Activity, so reflection with setAccessible stands in
        // for the picker returning; the extras match what LoanPurposeActivity finishes with.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(screen, 100, Activity.RESULT_OK, new Intent().putExtra("Option", new Option("Medical", "1", "01")).putExtra("Other", false));
        screen.findViewById(R.id.nextBtn).performClick();
        assertEquals(ValbeMexSuccessActivity.class.getName(), LoanFlow.nextScreen(screen));
        // The purpose id comes from the Option's second field, "1", not from its text.
        assertEquals("1", s.application().getAsJsonObject("loanDetail").get("purposeOfLoanId").getAsString());
        assertEquals("2", s.applicant().get("maritalStatusId").getAsString());
    }
}

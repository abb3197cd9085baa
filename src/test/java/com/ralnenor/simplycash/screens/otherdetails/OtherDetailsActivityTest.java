/*
 * Drives the work-details and loan-purpose screens under Robolectric against the test backend,
 * with no mocks between the screen and the server. Most tests build a logged-in application with
 * LoanFlow.loggedIn(backend).detailsFilled(), open OtherDetailsActivity as if coming from personal
 * details, and wait for Next to be enabled before acting, because the screen fills itself from
 * server calls. The purpose test instead builds LoanPurposeActivity through its Launcher and reads
 * the result Intent it finishes with, the same extras NewOtherDetailsActivityTest later feeds
 * back.
 */
package com.ralnenor.simplycash.screens.otherdetails;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.dialogs.options.model.Option;
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList;
import com.ralnenor.simplycash.screens.loanpurpose.LoanPurposeActivity;
import com.ralnenor.simplycash.views.NewMultiView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.resources2.ViewIds;

/**
 * The work-details screen loads the application's income and the education options, then lets the user go on; the
 * employment types are listed, and the salaried one leads to the office address and checks the office e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherDetailsActivityTest extends AppTest {

    @Test
    public void loadsSavedIncomeAndEnablesNext() {
        LoanFlow s = LoanFlow.loggedIn(backend).detailsFilled();
        OtherDetailsActivity screen = LoanFlow.open(OtherDetailsActivity.class, s.intent(OtherDetailsActivity.class).putExtra("comeFrom", "personaldetails"));
        Button next = screen.findViewById(R.id.nextBt);
        EditText income = screen.findViewById(R.id.otherDetailsIncomeEt);
        // Next and the income field are filled by separate server answers, so both are waited for;
        // asserting after only one of them could read an empty field.
        waitFor(() -> next.isEnabled() && income.length() > 0);
        // The 80000 is the income that detailsFilled saved on the application, so this proves the
        // screen reads it back rather than starting blank.
        assertEquals("80000", income.getText().toString());
    }

    @Test
    public void otherPurposeIsTypedAndSentWithTheFieldsEndIcon() {
        // The order of this list fixes the grid: adapter position 1 is the second option, Other,
        // which is the one that shows the free-text field.
        OptionsList options = new OptionsList(Arrays.asList(new Option("Medical", "1", "01"), new Option("Other", "2", "02")));
        LoanPurposeActivity screen = Robolectric.buildActivity(LoanPurposeActivity.class,
                startedBy(host -> LoanPurposeActivity.Launcher.start(host, 100, options, "1"))).setup().get();
        GridView grid = screen.findViewById(R.id.loanPurposeGv);
        grid.getAdapter().getView(1, null, grid).performClick();
        // The click's effect is posted to the main looper, so it is drained before otherEd is
        // looked up and filled.
        shadowOf(Looper.getMainLooper()).idle();
        EditText other = screen.findViewById(R.id.otherEd);
        other.setText("Wedding");
        // An ACTION_UP just inside the field's right edge, where the end icon is drawn, with no
        // ACTION_DOWN before it; the test relies on the field acting on the lift alone to submit
        // the typed purpose.
        other.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, other.getRight() - 1, 1, 0));

        // Submitting finishes the screen with a result instead of starting another one, so the
        // outcome is read from the result Intent.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("Other", false));
        assertEquals("Wedding", ((Option) result.getParcelableExtra("Option")).getText());
    }

    @Test
    public void salariedChecksTheOfficeEmail() {
        LoanFlow s = LoanFlow.loggedIn(backend).detailsFilled();
        OtherDetailsActivity screen = LoanFlow.open(OtherDetailsActivity.class, s.intent(OtherDetailsActivity.class).putExtra("comeFrom", "personaldetails"));
        Button next = screen.findViewById(R.id.nextBt);
        waitFor(next::isEnabled);
        LoanFlow.settle(1000);
        screen.findViewById(R.id.employmentTypeMv).findViewById(R.id.multiViewSelectTv).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("employmentSelDialog") != null);
        // The option list lives in a dialog fragment found by its tag, so the RecyclerView is
        // reached through that fragment's view, not the activity's.
        RecyclerView types = screen.getSupportFragmentManager().findFragmentByTag("employmentSelDialog").requireView().findViewById(ViewIds.dialogOptionsRv);
        types.measure(0, 0);
        // A RecyclerView with no measure and layout binds no rows, and
        // findViewHolderForAdapterPosition would return null; the 4000 height makes room for rows
        // up to position 4.
        types.layout(0, 0, 1000, 4000);
        TextView salaried = types.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.choiceOptionRadioBt);
        assertEquals("SALARIED", salaried.getText().toString());
        salaried.performClick();
        // Picking the salaried type changes the Next label to the office-address wording, showing
        // the choice took effect before Next is pressed.
        assertEquals(screen.getString(R.string.continue_to_office_address), next.getText().toString());
        ((EditText) screen.findViewById(R.id.otherDetailsEmailEt)).setText("asha@gmail.com");
        next.performClick();
        // The test expects the invalid-email toast for this office e-mail, so the salaried path
        // checks the e-mail before it goes on.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.invalidEmailError)));
    }

    @Test
    public void overallExperienceWithMoreMonthsIsAccepted() {
        LoanFlow s = LoanFlow.loggedIn(backend).detailsFilled();
        OtherDetailsActivity screen = LoanFlow.open(OtherDetailsActivity.class, s.intent(OtherDetailsActivity.class).putExtra("comeFrom", "personaldetails"));
        Button next = screen.findViewById(R.id.nextBt);
        waitFor(next::isEnabled);
        // Next being enabled comes before the rest of the loading ends, so the test also settles
        // before filling the fields.
        LoanFlow.settle(1000);
        ((NewMultiView) screen.findViewById(R.id.employmentTypeMv)).setEditTextData("SELF EMPLOYED");
        ((NewMultiView) screen.findViewById(R.id.companyNameMv)).setEditTextData("Acme Industries Ltd");
        ((NewMultiView) screen.findViewById(R.id.otherDetailsProfessionMv)).setEditTextData("Engineer");
        ((NewMultiView) screen.findViewById(R.id.otherDetailsEducationMv)).setEditTextData("Graduate");
        ((EditText) screen.findViewById(R.id.otherDetailsCurrentExpYearsEt)).setText("5");
        ((EditText) screen.findViewById(R.id.otherDetailsCurrentExpMonthsEt)).setText("9");
        ((EditText) screen.findViewById(R.id.otherDetailsTotalExpYearsEt)).setText("5");
        ((EditText) screen.findViewById(R.id.otherDetailsTotalExpMonthsEt)).setText("10");
        // Total and current experience share 5 years, so the months alone decide: 10 total against
        // 9 current is one month more, which must not raise the lesser-than error.
        next.performClick();
        assertFalse(ShadowToast.showedToast(screen.getString(R.string.overallExpLesserThenCurrentError)));
        // Next losing its clickability shows the submit went ahead instead of stopping at
        // validation.
        assertFalse(next.isClickable());
    }
}

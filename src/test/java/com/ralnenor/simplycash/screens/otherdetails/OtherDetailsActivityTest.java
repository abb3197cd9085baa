package com.ralnenor.simplycash.screens.otherdetails;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.dialogs.options.model.Option;
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList;
import com.ralnenor.simplycash.screens.loanpurpose.LoanPurposeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 26: the work-details screen loads the application's income and the education options, then lets the user go on. */
@RunWith(RobolectricTestRunner.class)
public class OtherDetailsActivityTest extends AppTest {

    @Test
    public void loadsSavedIncomeAndEnablesNext() {
        LoanFlow s = LoanFlow.loggedIn(backend).detailsFilled();
        OtherDetailsActivity screen = LoanFlow.open(OtherDetailsActivity.class, s.intent(OtherDetailsActivity.class).putExtra("comeFrom", "personaldetails"));
        Button next = screen.findViewById(R.id.nextBt);
        EditText income = screen.findViewById(R.id.otherDetailsIncomeEt);
        waitFor(() -> next.isEnabled() && income.length() > 0);
        assertEquals("80000", income.getText().toString());
    }

    @Test
    public void otherPurposeIsTypedAndSentWithTheFieldsEndIcon() {
        OptionsList options = new OptionsList(Arrays.asList(new Option("Medical", "1", "01"), new Option("Other", "2", "02")));
        LoanPurposeActivity screen = Robolectric.buildActivity(LoanPurposeActivity.class,
                startedBy(host -> LoanPurposeActivity.Launcher.start(host, 100, options, "1"))).setup().get();
        GridView grid = screen.findViewById(R.id.loanPurposeGv);
        grid.getAdapter().getView(1, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText other = screen.findViewById(R.id.otherEd);
        other.setText("Wedding");
        other.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, other.getRight() - 1, 1, 0));

        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("Other", false));
        assertEquals("Wedding", ((Option) result.getParcelableExtra("Option")).getText());
    }
}

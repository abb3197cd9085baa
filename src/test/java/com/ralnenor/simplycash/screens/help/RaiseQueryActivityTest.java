package com.ralnenor.simplycash.screens.help;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 49: a query needs a subject; a complete one is sent as multipart and the form is cleared. */
@RunWith(RobolectricTestRunner.class)
public class RaiseQueryActivityTest extends AppTest {

    @Test
    public void subjectIsRequiredThenTheQueryIsRaised() {
        LoanFlow.loggedIn(backend);
        RaiseQueryActivity screen = Robolectric.buildActivity(RaiseQueryActivity.class,
                startedBy(host -> RaiseQueryActivity.Companion.launch(host, ""))).setup().get();
        screen.findViewById(R.id.raiseQuerySendBt).performClick();
        assertEquals(screen.getString(R.string.emptyRaiseQueryMessageSubjectError), ShadowToast.getTextOfLatestToast());

        EditText subject = screen.findViewById(R.id.raiseQuerySubjectEt);
        subject.setText("Loan status");
        ((EditText) screen.findViewById(R.id.raiseQueryMessageEt)).setText("When is my loan disbursed?");
        screen.findViewById(R.id.raiseQuerySendBt).performClick();
        String done = screen.getString(R.string.querySuccessfullyRaisedMessage);
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", subject.getText().toString());
    }
}

/*
 * Launched with "false", the rating screen lets the user choose "not liked". That choice reveals a
 * comment box whose submit button starts disabled. Entering a comment and submitting then brings
 * up the thanks panel.
 */
package com.ralnenor.simplycash.screens.help;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.help.RateOurApp.RateOurAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "not liked" asks for a comment; the comment is sent and the thanks panel follows. */
@RunWith(RobolectricTestRunner.class)
public class RateOurAppActivityTest extends AppTest {

    @Test
    public void commentIsSentAndThanked() {
        LoanFlow.loggedIn(backend);
        RateOurAppActivity screen = Robolectric.buildActivity(RateOurAppActivity.class,
                startedBy(host -> RateOurAppActivity.Launcher.launch(host, "false"))).setup().get();
        // Choosing "not liked" switches the screen to the comment step.
        screen.findViewById(R.id.iNotLikedAppLL).performClick();
        View submit = screen.findViewById(R.id.submitReviewBtn);
        // Submit stays disabled until a comment has been typed.
        assertFalse(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.userEnteredCommentEd)).setText("The bank list is short");
        submit.performClick();
        View thanks = screen.findViewById(R.id.view3RL);
        // The thanks panel appears only after the submission completes asynchronously, so the test
        // waits for it.
        waitFor(() -> thanks.getVisibility() == View.VISIBLE);
    }
}

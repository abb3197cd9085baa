/*
 * Tests ValbeMexActivity and the screens around it, each against an application with a verified
 * account. The first test waits for the account holder to load and confirms the account. The
 * second opens the failure screen with its own extras. The third shows AccountVerifyDialog on the
 * screen, recreates the activity, and checks that the restored dialog keeps its message and still
 * answers the screen.
 */
package com.ralnenor.simplycash.screens.valbeMex;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import account.AccountVerifyDialog;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.help.HelpActivity;
import com.ralnenor.simplycash.screens.valbeMex.e_mandate_mode_selection.ValbeMexModeSelectionActivity;
import com.ralnenor.simplycash.screens.valbeMex.verification.fail.ValbeMexFailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The e-mandate screen shows the verified repayment account and, confirmed, opens the mode selection. */
@RunWith(RobolectricTestRunner.class)
public class ValbeMexActivityTest extends AppTest {

    @Test
    public void confirmedAccountOpensModeSelection() {
        LoanFlow s = LoanFlow.loggedIn(backend).accountVerified();
        ValbeMexActivity screen = LoanFlow.open(ValbeMexActivity.class, s.intent(ValbeMexActivity.class));
        TextView holder = screen.findViewById(R.id.accountHolderTv);
        // The holder name arrives from the server, so the test waits for any text before comparing
        // it.
        waitFor(() -> holder.getText().length() > 0);
        assertEquals("Asha Rao", holder.getText().toString());
        screen.findViewById(R.id.valbemexConfirmBt).performClick();
        // Confirming needs no server answer; the mode selection opens straight away.
        assertEquals(ValbeMexModeSelectionActivity.class.getName(), LoanFlow.nextScreen(screen));
    }

    /** The e-mandate failure screen (nothing in the code starts it) opens with the message it is given. */
    @Test
    public void failureScreenShowsItsMessage() {
        LoanFlow s = LoanFlow.loggedIn(backend).accountVerified();
        // The failure screen takes its step numbers and message only from these extras.
        ValbeMexFailActivity fail = LoanFlow.open(ValbeMexFailActivity.class, s.intent(ValbeMexFailActivity.class)
                .putExtra("showStepNo", 5).putExtra("StepNo", 5).putExtra("message", "The bank did not register the e-mandate"));
        assertEquals("The bank did not register the e-mandate", LoanFlow.text(fail, R.id.valbeMexMessageTv));
    }

    /** The account-verification dialog open when the screen turns keeps its message, and OK still leads to help. */
    @Test
    public void verifyDialogKeepsMessageAndAnswerAfterRotation() {
        LoanFlow s = LoanFlow.loggedIn(backend).accountVerified();
        ActivityController<ValbeMexActivity> c = Robolectric.buildActivity(ValbeMexActivity.class, s.intent(ValbeMexActivity.class)).setup();
        try {
            AccountVerifyDialog dialog = new AccountVerifyDialog();
            // The listener is the screen itself; after recreate, the restored dialog must reach
            // the new instance for OK to lead to help.
            dialog.setListener(c.get());
            dialog.setData(s.appId, s.applicantId, "Tries are over; our team will review it.");
            dialog.show(c.get().getSupportFragmentManager(), "verify");
            // Waits until the dialog has built its view, so the message is set before the activity
            // is recreated.
            waitFor(() -> dialog.getView() != null);
            c.recreate();
            // Recreation builds a new dialog instance, so it is looked up by its tag and the old
            // reference is not used.
            AccountVerifyDialog restored = (AccountVerifyDialog) c.get().getSupportFragmentManager().findFragmentByTag("verify");
            assertEquals("Tries are over; our team will review it.",
                    ((TextView) restored.requireView().findViewById(R.id.messageTv)).getText().toString());
            restored.requireView().findViewById(R.id.okTv).performClick();
            assertEquals(HelpActivity.class.getName(), LoanFlow.nextScreen(c.get()));
        } finally {
            // The controller is torn down in finally, so the activity and dialog are destroyed
            // even when an assertion fails.
            c.pause().stop().destroy();
        }
    }
}

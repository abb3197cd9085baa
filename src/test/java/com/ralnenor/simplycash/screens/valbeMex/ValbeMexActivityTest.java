package com.ralnenor.simplycash.screens.valbeMex;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.valbeMex.e_mandate_mode_selection.ValbeMexModeSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 37: the e-mandate screen shows the verified repayment account and, confirmed, opens the mode selection. */
@RunWith(RobolectricTestRunner.class)
public class ValbeMexActivityTest extends AppTest {

    @Test
    public void confirmedAccountOpensModeSelection() {
        LoanFlow s = LoanFlow.loggedIn(backend).accountVerified();
        ValbeMexActivity screen = LoanFlow.open(ValbeMexActivity.class, s.intent(ValbeMexActivity.class));
        TextView holder = screen.findViewById(R.id.accountHolderTv);
        waitFor(() -> holder.getText().length() > 0);
        assertEquals("Asha Rao", holder.getText().toString());
        screen.findViewById(R.id.valbemexConfirmBt).performClick();
        assertEquals(ValbeMexModeSelectionActivity.class.getName(), LoanFlow.nextScreen(screen));
    }
}

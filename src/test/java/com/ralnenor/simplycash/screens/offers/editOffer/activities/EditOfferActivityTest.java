package com.ralnenor.simplycash.screens.offers.editOffer.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: lowering the offered amount returns the smaller amount with its EMI (monthly rate) and the yearly rate. */
@RunWith(RobolectricTestRunner.class)
public class EditOfferActivityTest extends AppTest {

    @Test
    public void lowerAmountIsReturnedWithItsEmi() {
        LoanFlow s = LoanFlow.loggedIn(backend).submitted();
        Intent intent = s.intent(EditOfferActivity.class).putExtra("minimumLoanAmount", 10000.0).putExtra("offeredLoanAmount", 50000.0)
                .putExtra("tenure", 12).putExtra("procFeeAmount", 1180.0).putExtra("roi", 1.5).putExtra("procFeeType", "Rate")
                .putExtra("procFeeValue", 2.0);
        EditOfferActivity screen = LoanFlow.open(EditOfferActivity.class, intent);
        ((SeekBar) screen.findViewById(R.id.seekbarOffer)).setProgress(10);
        screen.findViewById(R.id.confirmOfferBtn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("20000.0", result.getStringExtra("loanAmount"));
        assertEquals("1834.0", result.getStringExtra("emi"));
        assertEquals("400.0", result.getStringExtra("processingFeeAmount"));
        assertEquals("18.0", result.getStringExtra("roi"));
    }
}

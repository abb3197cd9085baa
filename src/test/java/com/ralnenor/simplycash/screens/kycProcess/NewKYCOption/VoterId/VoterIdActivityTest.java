package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.VoterId;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * App side: the voter-id form enables Next only for at least 10 characters with the consent ticked.
 * Next itself has no action in the code (the submission is not coded), so nothing further is driven.
 */
@RunWith(RobolectricTestRunner.class)
public class VoterIdActivityTest extends AppTest {

    @Test
    public void nextNeedsTenCharactersAndConsent() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        VoterIdActivity a = Robolectric.buildActivity(VoterIdActivity.class, user.intent(VoterIdActivity.class)).setup().get();
        EditText id = a.findViewById(R.id.voterIdNoEt);
        CheckBox consent = a.findViewById(R.id.kycVoterCheckbox);

        id.setText("ABC123456");
        consent.setChecked(true);
        assertFalse(a.findViewById(R.id.kycVoterNextBtn).isEnabled());
        id.setText("ABC1234567");
        assertTrue(a.findViewById(R.id.kycVoterNextBtn).isEnabled());
        consent.setChecked(false);
        assertFalse(a.findViewById(R.id.kycVoterNextBtn).isEnabled());
    }
}

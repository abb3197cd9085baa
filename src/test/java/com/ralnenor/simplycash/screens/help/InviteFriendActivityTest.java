/*
 * Taps invite and follows the intents it starts. The started intent must be a chooser, and the
 * ACTION_SEND intent wrapped inside it must carry text that begins with the referral message
 * stored in the app-init preferences.
 */
package com.ralnenor.simplycash.screens.help;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.help.InviteFriends.InviteFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite shares the app-init referral message through the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest extends AppTest {

    @Test
    public void inviteSharesTheReferralMessage() {
        LoanFlow.loggedIn(backend);
        InviteFriendActivity screen = Robolectric.buildActivity(InviteFriendActivity.class,
                startedBy(host -> InviteFriendActivity.Launcher.launch(host))).setup().get();
        screen.findViewById(R.id.inviteFriendBtn).performClick();
        // The share intent is not started directly but wrapped in a chooser, so it has to be
        // unwrapped from EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected message is read from the same preferences the screen uses, so the test
        // fixes no wording of its own.
        String referral = LoanFlow.prefs().getAppInitPrefs().getMessages().getReferral();
        // Only the prefix is checked: the referral text, a space and a newline, with anything
        // after it free to vary.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(referral + " \n"));
    }
}

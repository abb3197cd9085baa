package com.ralnenor.simplycash.screens.help;

import static com.ralnenor.simplycash.LoanFlowSetup4.startedBy;
import static com.ralnenor.simplycash.LoanFlowSetup4.text;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup4;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.remote.entry.AppUser;
import com.ralnenor.simplycash.screens.help.newsletters.NewsLetterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 54: the form is prefilled with the profile e-mail; subscribing updates the profile and shows the subscription. */
@RunWith(RobolectricTestRunner.class)
public class NewsLetterActivityTest extends AppTest {

    @Test
    public void subscribesWithTheProfileEmail() throws Exception {
        AppUser user = LoanFlowSetup4.loggedInUser(backend);
        String mail = user.getProfile().getEmail();
        NewsLetterActivity screen = Robolectric.buildActivity(NewsLetterActivity.class,
                startedBy(host -> NewsLetterActivity.Launcher.launch(host))).setup().get();
        waitFor(() -> mail.equals(text(screen, R.id.subscriptionEmailIdEt)));

        screen.findViewById(R.id.subscribeBtn).performClick();
        View subscribed = screen.findViewById(R.id.subcribedUIRL);
        waitFor(() -> subscribed.getVisibility() == View.VISIBLE);
        assertTrue(text(screen, R.id.subscribedEmailInfo).endsWith(" " + mail));
    }
}

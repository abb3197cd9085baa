/*
 * Opens the newsletter form for a logged-in user and waits until the e-mail field shows the
 * profile address. It then taps subscribe, waits for the subscribed panel, and checks that the
 * panel's info line ends with that address.
 */
package com.ralnenor.simplycash.screens.help;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static com.ralnenor.simplycash.LoanFlow.text;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.help.newsletters.NewsLetterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The form is prefilled with the profile e-mail; subscribing updates the profile and shows the subscription. */
@RunWith(RobolectricTestRunner.class)
public class NewsLetterActivityTest extends AppTest {

    @Test
    public void subscribesWithTheProfileEmail() {
        LoanFlow user = LoanFlow.loggedIn(backend);
        String mail = user.email;
        NewsLetterActivity screen = Robolectric.buildActivity(NewsLetterActivity.class,
                startedBy(host -> NewsLetterActivity.Launcher.launch(host))).setup().get();
        // The field is filled only after the profile loads, so the test waits for the user's own
        // e-mail rather than reading the field at once.
        waitFor(() -> mail.equals(text(screen, R.id.subscriptionEmailIdEt)));

        screen.findViewById(R.id.subscribeBtn).performClick();
        View subscribed = screen.findViewById(R.id.subcribedUIRL);
        // Subscribing completes asynchronously; the panel turns VISIBLE only afterwards.
        waitFor(() -> subscribed.getVisibility() == View.VISIBLE);
        // endsWith(" " + mail) checks that the line ends with the address after a space, without
        // fixing the words before it.
        assertTrue(text(screen, R.id.subscribedEmailInfo).endsWith(" " + mail));
    }
}

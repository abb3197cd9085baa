/*
 * Drives the e-mandate WebView screen in mode "N" for an application whose account is verified.
 * The test waits for the screen to load the bank page, answers that page as authorised through
 * LoanFlow, then hands the answered page to the screen's own WebViewClient as finished. The screen
 * must then open the status screen and register the mandate with the server.
 */
package com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank's e-mandate page opens in the WebView; authorised there, the mandate is registered and the status screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LorbenorVerificationActivityTest extends AppTest {

    @Test
    public void authorisedMandateOpensStatus() {
        LoanFlow s = LoanFlow.loggedIn(backend).accountVerified();
        LorbenorVerificationActivity screen = LoanFlow.open(LorbenorVerificationActivity.class, s.intent(LorbenorVerificationActivity.class).putExtra("MODE", "N"));
        WebView web = screen.findViewById(R.id.lorbenorVerificationWebview);
        // The page URL comes from a server call, so loading is waited for instead of read at once.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.contains("/stub/page/emandate/"));
        // Robolectric loads no real page, so onPageFinished is called by hand on the screen's own
        // client with the URL of the answered page.
        shadowOf(web).getWebViewClient().onPageFinished(web, s.answerPage(page, true));
        assertEquals(ValbeMexStatusActivity.class.getName(), LoanFlow.nextScreen(screen));
        // Polls the server's VALBEMEX record to show that the mandate was registered, not only
        // that the screen moved on.
        assertEquals("Success", s.poll("VALBEMEX").get("status").getAsString());
    }
}

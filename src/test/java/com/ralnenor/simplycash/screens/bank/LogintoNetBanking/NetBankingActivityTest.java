/*
 * Opens the net-banking screen for a submitted application and checks that its web view loads the
 * bank page the server links. It then reports the approving page as finished. Finally it checks
 * that the verification screen follows and that the server's bank verification status is Success.
 */
package com.ralnenor.simplycash.screens.bank.LogintoNetBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The net-banking page the server links is opened; its approving callback leads to the statement verification. */
@RunWith(RobolectricTestRunner.class)
public class NetBankingActivityTest extends AppTest {

    @Test
    public void approvedPageLeadsToVerification() {
        LoanFlow s = LoanFlow.loggedIn(backend).submitted();
        // The screen is opened with the bank and account extras it reads, with the icon url left
        // empty.
        NetBankingActivity screen = LoanFlow.open(NetBankingActivity.class, s.intent(NetBankingActivity.class)
                .putExtra("BANK_ID", "1").putExtra("BANK_NAME", "1").putExtra("BANK_ICON_URL", "")
                .putExtra("accountCategory", "Savings").putExtra("serviceProvider", "PS"));
        WebView web = screen.findViewById(R.id.netBankingWebview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        // The loaded page must be under the /stub/page/netbanking/ path, and the assertion message
        // shows the actual url.
        assertTrue(page, page.contains("/stub/page/netbanking/"));

        String approve = s.answerPage(page, true);
        // The approved url from answerPage is handed to the web view client as a finished load,
        // which is the callback the screen reacts to.
        shadowOf(web).getWebViewClient().onPageFinished(web, approve);
        assertEquals(VerifyBankDetailsStatusActivity.class.getName(), LoanFlow.nextScreen(screen));
        // The BANKASVERI check polled on the server must report Success.
        assertEquals("Success", s.poll("BANKASVERI").get("status").getAsString());
    }
}

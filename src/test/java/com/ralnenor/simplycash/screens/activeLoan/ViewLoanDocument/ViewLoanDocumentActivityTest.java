/*
 * Checks the loan documents screen. For a sanctioned application, the loan agreement card
 * downloads the PDF to a local file and passes its uri and name to the PDF viewer. Before
 * sanction, the download fails with a toast and no screen is started.
 */
package com.ralnenor.simplycash.screens.activeLoan.ViewLoanDocument;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.activeLoan.PdfViewActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A sanctioned loan's agreement is fetched by its url, saved and opened in the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class ViewLoanDocumentActivityTest extends AppTest {

    @Test
    public void loanAgreementIsDownloadedAndOpened() throws Exception {
        LoanFlow app = LoanFlow.loggedIn(backend).panForDetails("ABCPE0200F").sanctioned();

        // The screen is launched through its Companion helper with the string 0 as the second
        // argument, and with that the insurance card is expected to be gone.
        ViewLoanDocumentActivity screen = Robolectric.buildActivity(ViewLoanDocumentActivity.class,
                startedBy(host -> ViewLoanDocumentActivity.Companion.launch(host, app.appId, "0"))).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.insuranceCV).getVisibility());
        screen.findViewById(R.id.loanAgreementCV).performClick();

        // The viewer intent must name PdfViewActivity and carry the file name LOAN_AGREEMENT.pdf.
        Intent next = LoanFlow.next(screen);
        assertEquals(PdfViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LOAN_AGREEMENT.pdf", next.getStringExtra("filename"));
        // The uri extra is parsed and its path read as a local file, so the check covers the saved
        // bytes and not just the intent.
        byte[] pdf = Files.readAllBytes(new File(Uri.parse(next.getStringExtra("uri")).getPath()).toPath());
        // ISO-8859-1 maps each byte to one char, so binary PDF bytes decode without loss and the
        // marker checks work on the raw content.
        String text = new String(pdf, "ISO-8859-1");
        assertTrue(text.startsWith("%PDF") && text.contains("LOAN_AGREEMENT"));
    }

    /** Before sanction the stand-in has no agreement to serve (404): the failed download is reported, not a crash. */
    @Test
    public void failedDownloadIsReported() {
        LoanFlow app = LoanFlow.loggedIn(backend).panForDetails("ABCPE0200F").submitted();

        ViewLoanDocumentActivity screen = Robolectric.buildActivity(ViewLoanDocumentActivity.class,
                startedBy(host -> ViewLoanDocumentActivity.Companion.launch(host, app.appId, "0"))).setup().get();
        screen.findViewById(R.id.loanAgreementCV).performClick();

        // The failure arrives asynchronously, so the test waits for any toast and then checks that
        // it is the generic error string.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.somethingWentWrongError), ShadowToast.getTextOfLatestToast());
        // No activity may be started, so the viewer is never opened on a failed download.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

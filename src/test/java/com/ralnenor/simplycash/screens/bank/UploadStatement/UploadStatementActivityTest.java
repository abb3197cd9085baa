/*
 * Simulates the document picker with a content provider and a registered input stream, then drives
 * the upload screen. The upload card's picker result hands over the file, Next starts the upload,
 * and onNo answers the password question. Both tests share upload and differ only in the file's
 * bytes: a %PDF header leads to statement verification, while plain text leads to a refusal toast.
 * The provider and stream are set up before the picker result is delivered, so the uri resolves
 * when the screen reads it.
 */
package com.ralnenor.simplycash.screens.bank.UploadStatement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A PDF picked through the upload card is uploaded without password (the dialog's No) and the statement
 * verification opens; a file that is not a PDF is refused and the refusal's message shows.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadStatementActivityTest extends AppTest {

    /** The document picker's side: a content Uri with a display name. */
    public static class Picked extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns one row whose display name is statement.pdf, whatever the uri or
         * projection.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[] {"statement.pdf"});
            return c;
        }
        /**
         * Every uri reports the PDF type, so the type never separates the two tests; only the
         * bytes differ.
         */
        @Override public String getType(Uri uri) { return "application/pdf"; }
        /**
         * Writes return null or zero and change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The file picked (named statement.pdf, with this content) uploaded without password. */
    private static UploadStatementActivity upload(String content) {
        // Each call builds its own submitted application, so the two tests share no server state.
        LoanFlow s = LoanFlow.loggedIn(backend).submitted();
        UploadStatementActivity screen = LoanFlow.open(UploadStatementActivity.class, s.intent(UploadStatementActivity.class)
                .putExtra("BANK_ID", "1").putExtra("accountCategory", "Savings").putExtra("serviceProvider", "PS"));
        LoanFlow.settle(1000);
        Uri pdf = Uri.parse("content://picker.test/statement.pdf");
        Robolectric.setupContentProvider(Picked.class, "picker.test");
        // The bytes are registered for the same uri the provider serves, and ISO-8859-1 turns each
        // char into one byte.
        shadowOf(screen.getContentResolver()).registerInputStream(pdf,
                new ByteArrayInputStream(content.getBytes(StandardCharsets.ISO_8859_1)));
        screen.findViewById(R.id.uploadPdfCV).performClick();
        // The card click must start a picker for a result, limited to the PDF type.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("application/pdf", picker.intent.getType());
        // The chosen uri is delivered as a successful result against the picker's own intent.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(pdf));
        screen.findViewById(R.id.uploadStatementNextBt).performClick();
        // A short pause lets the screen reach the password question before onNo is called on it
        // directly.
        LoanFlow.settle(300);
        screen.onNo();
        return screen;
    }

    @Test
    public void uploadedPdfGoesToVerification() {
        // A %PDF header must lead to the verification screen.
        assertEquals(VerifyBankDetailsStatusActivity.class.getName(), LoanFlow.nextScreen(upload("%PDF-1.4 statement")));
    }

    @Test
    public void notPdfShowsTheRefusal() {
        upload("Account statement as plain text");
        // The toast text is trimmed before the exact comparison, and the wait covers the upload's
        // asynchronous reply.
        waitFor(() -> "Please upload your bank statements as PDF files".equals(ShadowToast.getTextOfLatestToast().trim()));
    }
}

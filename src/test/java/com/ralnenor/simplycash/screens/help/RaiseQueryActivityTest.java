/*
 * Drives the raise-query form end to end. An empty subject gives an error toast. An image is then
 * attached through the picker: the shadow content resolver serves a small PNG for a made-up
 * content URI, and the picker's result is fed back by hand. Removing and re-attaching the image is
 * checked before sending, and a success toast, a cleared subject and a hidden attachment row
 * confirm the send.
 */
package com.ralnenor.simplycash.screens.help;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A query needs a subject; a complete one, with an image attached through the picker, is sent as multipart and the form is cleared. */
@RunWith(RobolectricTestRunner.class)
public class RaiseQueryActivityTest extends AppTest {

    @Test
    public void subjectIsRequiredThenTheQueryIsRaised() {
        LoanFlow.loggedIn(backend);
        RaiseQueryActivity screen = Robolectric.buildActivity(RaiseQueryActivity.class,
                startedBy(host -> RaiseQueryActivity.Companion.launch(host, ""))).setup().get();
        // With nothing attached yet, both the count label and the remove button must be hidden.
        assertAttachmentGone(screen);
        screen.findViewById(R.id.raiseQuerySendBt).performClick();
        // Sending without a subject must show the toast built from
        // emptyRaiseQueryMessageSubjectError.
        assertEquals(screen.getString(R.string.emptyRaiseQueryMessageSubjectError), ShadowToast.getTextOfLatestToast());

        EditText subject = screen.findViewById(R.id.raiseQuerySubjectEt);
        subject.setText("Loan status");
        ((EditText) screen.findViewById(R.id.raiseQueryMessageEt)).setText("When is my loan disbursed?");
        // The scheme and authority are arbitrary, since only the shadow resolver registered below
        // ever resolves this URI.
        Uri image = Uri.parse("content://picker.test/screen.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 ARGB bitmap compressed to PNG gives real image bytes for the screen to read.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A supplier is used rather than one stream, so each read of the URI gets a fresh stream
        // starting at byte zero.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(png.toByteArray()));
        screen.findViewById(R.id.raiseQueryAttachBt).performClick();
        // Taking the intent started for a result lets the test answer it with receiveResult, as
        // the real picker would.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("image/*", picker.intent.getType());
        // receiveResult delivers RESULT_OK with the image URI as the data, as if the user had
        // picked it.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals("1 file attached", LoanFlow.text(screen, R.id.raiseQueryAttachmentNoTv));
        // Removing the attachment must hide the row again, and the same result delivered a second
        // time must attach the file again.
        screen.findViewById(R.id.raiseQueryAttachmentRmvBt).performClick();
        assertAttachmentGone(screen);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals("1 file attached", LoanFlow.text(screen, R.id.raiseQueryAttachmentNoTv));
        screen.findViewById(R.id.raiseQuerySendBt).performClick();
        String done = screen.getString(R.string.querySuccessfullyRaisedMessage);
        // The send runs asynchronously, so the test waits for the success toast instead of
        // checking it at once.
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        // A successful send clears the subject field.
        assertEquals("", subject.getText().toString());
        assertAttachmentGone(screen);
    }

    /**
     * isShown is false when the view or any of its ancestors is not visible, so hiding either the
     * views or their container passes.
     */
    private static void assertAttachmentGone(RaiseQueryActivity screen) {
        assertFalse(screen.findViewById(R.id.raiseQueryAttachmentNoTv).isShown());
        assertFalse(screen.findViewById(R.id.raiseQueryAttachmentRmvBt).isShown());
    }
}

/*
 * Opens the notices screen for a logged-in user, waits until its list has an adapter, and expects
 * exactly one notice in it.
 */
package com.ralnenor.simplycash.screens.help;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.help.ImportantNotice.ImportantNoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notices the server publishes (Base64 JSON) are listed. */
@RunWith(RobolectricTestRunner.class)
public class ImportantNoticeActivityTest extends AppTest {

    @Test
    public void listsTheServersNotices() {
        LoanFlow.loggedIn(backend);
        ImportantNoticeActivity screen = Robolectric.buildActivity(ImportantNoticeActivity.class,
                startedBy(host -> ImportantNoticeActivity.Companion.launch(host))).setup().get();
        RecyclerView list = screen.findViewById(R.id.importantNoticeListRV);
        // The adapter is attached only after the notices load asynchronously, so asserting
        // straight after setup would find it null.
        waitFor(() -> list.getAdapter() != null);
        // The count of one is tied to what the test backend publishes; changing its notices means
        // changing this number.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}

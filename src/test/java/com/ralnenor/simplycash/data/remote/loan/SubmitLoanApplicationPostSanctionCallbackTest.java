/*
 * Hands the post-sanction callback two JSON replies and reads the DataResponse it delivers. It
 * shows that a "failure" status gives an error carrying the message, and a "Success" status gives
 * a success whose payload is the string "Success".
 */
package com.ralnenor.simplycash.data.remote.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.ralnenor.simplycash.data.DataResponse;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The post-sanction submission's reply: its status says whether the submission went through. */
@RunWith(RobolectricTestRunner.class)
public class SubmitLoanApplicationPostSanctionCallbackTest {

    @Test
    public void failureStatusIsAnErrorAndSuccessStatusASuccess() throws Exception {
        DataResponse<String> failed = reply("{\"status\":\"failure\",\"message\":\"Request unsuccessful\"}");
        assertTrue(failed.isError());
        assertEquals(List.of("Request unsuccessful"), failed.getMessages());

        // Status and message are both "Success" here, so the payload check can't tell which of the
        // two fields it came from.
        DataResponse<String> done = reply("{\"status\":\"Success\",\"message\":\"Success\"}");
        assertTrue(done.isSuccess());
        assertEquals("Success", done.getPayload());
    }

    /**
     * Wraps one reply: the callback writes into a fresh LiveData, and the main looper is idled
     * before reading so a value posted rather than set is delivered too.
     */
    private static DataResponse<String> reply(String json) throws Exception {
        MutableLiveData<DataResponse<String>> data = new MutableLiveData<>();
        new SubmitLoanApplicationPostSanctionCallback(data).onResponse(new JSONObject(json));
        ShadowLooper.idleMainLooper();
        return data.getValue();
    }
}

package com.ralnenor.simplycash.screens.web;

import static com.ralnenor.simplycash.LoanFlowSetup4.startedBy;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlowSetup4;
import com.ralnenor.simplycash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 46: after submission the report's page is loaded, and a finished page load marks the report visited. */
@RunWith(RobolectricTestRunner.class)
public class FreeCreditReportActivityTest extends AppTest {

    @Test
    public void reportPageLoadsAndIsMarkedVisited() throws Exception {
        LoanFlowSetup4.loggedInUser(backend);
        int[] app = LoanFlowSetup4.newApplication();
        LoanFlowSetup4.submit(app, "ABCPE0200F");

        FreeCreditReportActivity screen = Robolectric.buildActivity(FreeCreditReportActivity.class,
                startedBy(host -> FreeCreditReportActivity.FreeCreditReportLauncher.launch(host, app[0]))).setup().get();
        WebView web = screen.findViewById(R.id.freeCreditReportWebview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = LoanFlowSetup4.API + "stub/creditreport/" + app[0];
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        waitFor(() -> {
            try {
                return LoanFlowSetup4.obj(LoanFlowSetup4.call("GET", "loan/application/" + app[0] + "/creditreport", null))
                        .getAsJsonObject("creditReport").get("isVisited").getAsInt() == 1;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}

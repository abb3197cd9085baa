/*
 * Submits an application, opens the report screen through its launcher and checks that the WebView
 * was asked to load the report URL for that application. Robolectric's WebView loads no page, so
 * the test calls the WebViewClient's onPageFinished itself. It then polls the creditreport
 * endpoint until isVisited reads 1.
 */
package com.ralnenor.simplycash.screens.web;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After submission the report's page is loaded, and a finished page load marks the report visited. */
@RunWith(RobolectricTestRunner.class)
public class FreeCreditReportActivityTest extends AppTest {

    @Test
    public void reportPageLoadsAndIsMarkedVisited() {
        LoanFlow app = LoanFlow.loggedIn(backend).panForDetails("ABCPE0200F").submitted();

        FreeCreditReportActivity screen = Robolectric.buildActivity(FreeCreditReportActivity.class,
                startedBy(host -> FreeCreditReportActivity.FreeCreditReportLauncher.launch(host, app.appId))).setup().get();
        WebView web = screen.findViewById(R.id.freeCreditReportWebview);
        // The URL may be loaded after setup returns, so this waits until some URL has been
        // recorded.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = LoanFlow.API + "stub/creditreport/" + app.appId;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Calls the screen's own client directly, standing in for the page-finished event the
        // shadow never fires.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // The flag is written through the backend, so this polls until the report reads isVisited
        // 1.
        waitFor(() -> app.call("GET", "loan/application/" + app.appId + "/creditreport", null).getAsJsonObject()
                .getAsJsonObject("creditReport").get("isVisited").getAsInt() == 1);
    }
}

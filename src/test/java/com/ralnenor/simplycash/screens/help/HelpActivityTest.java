/*
 * Exercises the help screen in its two modes, chosen by the second argument to its launcher.
 * Launched with "reject", the raise-query entry is hidden. Launched with an empty string, tapping
 * raise-query starts the query screen and tapping FAQ starts the web view screen. The test then
 * builds that web view screen from the captured intent and reads back the URL its WebView loaded.
 */
package com.ralnenor.simplycash.screens.help;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity;
import com.ralnenor.simplycash.screens.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help offers the FAQ page (the app-init link) and raising a query, except after a rejection. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest extends AppTest {

    @Test
    public void faqOpensTheAppInitPageAndRejectionHidesRaiseQuery() {
        LoanFlow.loggedIn(backend);
        // startedBy builds the intent through the launcher the app itself calls, so the extras
        // match real navigation.
        HelpActivity rejected = Robolectric.buildActivity(HelpActivity.class,
                startedBy(host -> HelpActivity.Companion.launch(host, "reject"))).setup().get();
        // Comparing against VISIBLE with assertNotEquals accepts both GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, rejected.findViewById(R.id.helpRaiseQueryTv).getVisibility());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                startedBy(host -> HelpActivity.Companion.launch(host, ""))).setup().get();
        help.findViewById(R.id.helpRaiseQueryTv).performClick();
        // getNextStartedActivity removes the intent it returns, so the FAQ click below reads its
        // own intent and not this one.
        assertEquals(RaiseQueryActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

        help.findViewById(R.id.helpFaqTv).performClick();
        Intent faq = shadowOf(help).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        // Setting up the activity from the captured intent runs its real creation path, so the
        // loaded URL reflects what the help screen passed along.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, faq).setup().get();
        WebView web = page.findViewById(R.id.webView1);
        // The expected URL is the API base followed by "stub/info/faq"; if the FAQ link served by
        // the backend changes, this string must change with it.
        assertEquals(LoanFlow.API + "stub/info/faq", shadowOf(web).getLastLoadedUrl());
    }
}

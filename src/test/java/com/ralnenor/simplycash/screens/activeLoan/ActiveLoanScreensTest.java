/*
 * Exercises the active-loan screens both against the test backend and on their own. The screens
 * covered are the loan's reference number and EMI, Pay now through the payment result screen, the
 * cancellation terms and mail, the payment history, and the drawer's loan rows. Three of the five
 * tests build a confirmed or applied application through LoanFlow and compare the screens with
 * values read back from the server. The cancellation-terms test and the payment-result test
 * instead start their screen from its launcher with fixed extras.
 * TransactionManager.answerNextPaid is called before a Pay now click whenever that payment must
 * come back successful.
 */
package com.ralnenor.simplycash.screens.activeLoan;

import static com.ralnenor.simplycash.LoanFlow.next;
import static com.ralnenor.simplycash.LoanFlow.nextScreen;
import static com.ralnenor.simplycash.LoanFlow.open;
import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static com.ralnenor.simplycash.LoanFlow.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FormatUtils;

import com.google.gson.JsonObject;
import com.paytm.pgsdk.TransactionManager;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentDetailsActivity;
import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentHistoryActivity;
import com.ralnenor.simplycash.screens.activeLoan.ViewLoanDocument.ViewLoanDocumentActivity;
import com.ralnenor.simplycash.screens.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.MessageScreenConfig;
import za.NavItem;

/** Active loan: the loan's figures, paying an EMI, the drawer's loan rows; cancellation terms and the cancellation mail, a payment's result, the payment history. */
@RunWith(RobolectricTestRunner.class)
public class ActiveLoanScreensTest extends AppTest {

    @Test
    public void activeLoanShowsItsFiguresPaysAnEmiAndOpensHistoryCancelAndDrawerRows() {
        LoanFlow app = LoanFlow.loggedIn(backend).confirmed();
        // The server's loan record is the expected source for the EMI and rate checked below, so
        // neither value is hard-coded.
        JsonObject loan = app.call("GET", "loan/service/" + app.appId, null).getAsJsonObject();
        // The screen is launched through its Companion start helper with the application and
        // applicant ids.
        ActiveLoanActivity screen = open(ActiveLoanActivity.class,
                startedBy(host -> ActiveLoanActivity.Companion.start(host, app.appId, app.applicantId)));
        waitFor(() -> !text(screen, R.id.activeLoanRefNoDataTv).isEmpty());
        // The reference number is the application id prefixed with LMS; for example, app id 101
        // shows LMS101.
        assertEquals("LMS" + app.appId, text(screen, R.id.activeLoanRefNoDataTv));
        double emi = loan.getAsJsonObject("activeLoanDetails").get("nextEMIAmount").getAsDouble();
        // The expected EMI goes through FormatUtils.formatRupees, so the label must match that
        // formatting of nextEMIAmount exactly.
        assertEquals(FormatUtils.formatRupees(emi), text(screen, R.id.activeLoanDetailsEmiAmountTv));

        screen.findViewById(R.id.cancelLoanBtnCv).performClick();
        CancelLoanDetailActivity cancel = open(CancelLoanDetailActivity.class, next(screen));
        // The cancel screen shows the rate from the loan record's obnoVo object, followed by a
        // space and a percent sign.
        assertEquals(loan.getAsJsonObject("obnoVo").get("roi").getAsDouble() + " %", text(cancel, R.id.roiTv));
        screen.findViewById(R.id.paymentHistoryCV).performClick();
        // The history intent is captured now but opened only after the payment below, so by then
        // the history holds that one payment.
        Intent history = next(screen);

        // Primes the next payment to come back paid, so it must come before the Pay now click.
        TransactionManager.answerNextPaid();
        screen.findViewById(R.id.nextInstallmentPayNowBtn).performClick();
        PaymentDetailsActivity paid = open(PaymentDetailsActivity.class, next(screen));
        assertEquals("Successful", text(paid, R.id.pay_status));
        RecyclerView rows = open(PaymentHistoryActivity.class, history).findViewById(R.id.recyclerViewHistoryRv);
        waitFor(() -> rows.getAdapter() != null);
        // Exactly one row is expected: the single paid payment made above.
        assertEquals(1, rows.getAdapter().getItemCount());

        // Walks the drawer groups and clicks only the active-loan and loan-documents rows,
        // checking the screen each one opens; other rows are skipped.
        ExpandableListView menu = screen.findViewById(R.id.base_nav_exp_list);
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            int key = ((NavItem) menu.getExpandableListAdapter().getGroup(g)).getKey();
            if (key != MessageScreenConfig.ACTIVE_LOAN && key != MessageScreenConfig.LOAN_DOCUMENTS) continue;
            // The click passes a null view, and both the position and the id are the group index.
            menu.performItemClick(null, g, g);
            assertEquals((key == MessageScreenConfig.ACTIVE_LOAN ? ActiveLoanActivity.class : ViewLoanDocumentActivity.class).getName(),
                    nextScreen(screen));
        }
    }

    /** Home and the drawer hand on no applicant id: the screen finds it, so Pay now fails on the stand-in's default answer and a paid one lowers the balance. */
    @Test
    public void payNowFromHomeAndTheDrawer() {
        LoanFlow app = LoanFlow.loggedIn(backend).confirmed();
        LoanFlow.settle(31_000); // the stand-in completes the disbursal 30 s after the confirmation (R16)
        // fromHome checks the loading bar and waits for the loan, so this first screen is fully
        // loaded before its drawer is used.
        ActiveLoanActivity home = fromHome();
        ExpandableListView menu = home.findViewById(R.id.base_nav_exp_list);
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            // Only the active-loan group is clicked, so next(home) below is the screen that row
            // started.
            if (((NavItem) menu.getExpandableListAdapter().getGroup(g)).getKey() == MessageScreenConfig.ACTIVE_LOAN) menu.performItemClick(null, g, g);
        }
        ActiveLoanActivity drawer = loaded(open(ActiveLoanActivity.class, next(home)));
        drawer.findViewById(R.id.nextInstallmentPayNowBtn).performClick();
        assertEquals("Failed", text(open(PaymentDetailsActivity.class, next(drawer)), R.id.pay_status));

        // The balance is read after the failed payment and before the paid one, so only the paid
        // payment can have lowered it.
        double due = remaining(app);
        TransactionManager.answerNextPaid();
        // A fresh screen from home is used, so the paid payment goes through a newly loaded loan
        // and not the drawer's screen.
        ActiveLoanActivity again = fromHome();
        again.findViewById(R.id.nextInstallmentPayNowBtn).performClick();
        assertEquals("Successful", text(open(PaymentDetailsActivity.class, next(again)), R.id.pay_status));
        // Only a decrease is checked, not its size.
        assertTrue(remaining(app) < due);
    }

    /** The screen shows its loading from the start until the loan has loaded. */
    private static ActiveLoanActivity fromHome() {
        // Home starts the active-loan screen without any click, so home's first started intent is
        // opened as the loan screen.
        ActiveLoanActivity screen = open(ActiveLoanActivity.class, next(open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))));
        assertTrue(screen.findViewById(R.id.baseProgressBar).isShown());
        return loaded(screen);
    }

    /**
     * The screen counts as loaded once the reference number has text, the same signal the first
     * test waits for.
     */
    private static ActiveLoanActivity loaded(ActiveLoanActivity screen) {
        waitFor(() -> !text(screen, R.id.activeLoanRefNoDataTv).isEmpty());
        return screen;
    }

    /**
     * Each call is a new request for the loan record, so values read before and after a payment
     * can differ.
     */
    private static double remaining(LoanFlow app) {
        return app.call("GET", "loan/service/" + app.appId, null).getAsJsonObject().getAsJsonObject("activeLoanDetails").get("remainingAmount").getAsDouble();
    }

    @Test
    public void cancelTermsShowDatesAndOkMailsTheCancellationForTheLan() {
        // Every figure is passed as a string, including the amount and the rate; the two date
        // extras are given in year-month-day form.
        Intent intent = startedBy(host -> CancelLoanDetailActivity.Companion.start(host, "LMS101", "<b>Your loan</b>",
                "Write to us to cancel the loan.", "Cancel within 3 days of disbursal at no cost.", "100000.0", "14.0",
                "2027-01-05", "110000.0", "2026-12-19", "care@simplycash.example"));
        CancelLoanDetailActivity screen = Robolectric.buildActivity(CancelLoanDetailActivity.class, intent).setup().get();
        // The EMI date extra must be shown as day, full month name and year.
        assertEquals("05 January 2027", text(screen, R.id.emiTv));
        assertEquals("19 December 2026", text(screen, R.id.lastDateOfCancelTv));
        // The rate string is shown exactly as passed, with a space and a percent sign after it.
        assertEquals("14.0 %", text(screen, R.id.roiTv));

        screen.findViewById(R.id.cancelLoanBtn).performClick();
        // Fragment transactions commit asynchronously, so the test waits first for the dialog and
        // then for its view before tapping OK.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        waitFor(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.okButton).performClick();
        // OK leaves a mail intent as the next started activity: a SENDTO addressed to the last
        // extra, with a subject carrying the LAN passed as the first extra.
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"care@simplycash.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Regarding Loan Cancellation – LAN Number LMS101", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void failedPaymentOffersTryAgainSuccessfulOneTheDashboard() {
        // The launcher takes the app id, the applicant id and the gateway's response JSON, whose
        // STATUS field decides the shown result.
        Intent failed = startedBy(host -> PaymentDetailsActivity.PaymentDetailsLauncher.start(host, 101, 102,
                "{\"STATUS\":\"TXN_FAILURE\",\"TXNAMOUNT\":\"4500\",\"TXNID\":\"TXN1\",\"RESPMSG\":\"Payment failed\"}"));
        PaymentDetailsActivity screen = Robolectric.buildActivity(PaymentDetailsActivity.class, failed).setup().get();
        assertEquals("Failed", text(screen, R.id.pay_status));
        screen.findViewById(R.id.tryAgainBtn).performClick();
        // Try again must restart the loan screen with the same ids; -1 as the default makes a
        // missing extra fail the check.
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActiveLoanActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(101, again.getIntExtra("AppId", -1));
        assertEquals(102, again.getIntExtra("ApplicantId", -1));

        Intent ok = startedBy(host -> PaymentDetailsActivity.PaymentDetailsLauncher.start(host, 101, 102,
                "{\"STATUS\":\"TXN_SUCCESS\",\"TXNAMOUNT\":\"4500\",\"TXNID\":\"TXN2\"}"));
        screen = Robolectric.buildActivity(PaymentDetailsActivity.class, ok).setup().get();
        assertEquals("Successful", text(screen, R.id.pay_status));
        // TXNAMOUNT is shown as given, after a rupee sign and a space, with no decimal formatting.
        assertEquals("₹ 4500", text(screen, R.id.repayment_amount));
        // On success Try again is GONE and not merely invisible.
        assertEquals(View.GONE, screen.findViewById(R.id.tryAgainBtn).getVisibility());
    }

    @Test
    public void historyOfALoanWithoutPaymentsShowsNoTransaction() {
        // The history is opened for an application that has only applied, with no payment made.
        LoanFlow app = LoanFlow.loggedIn(backend).applied();
        PaymentHistoryActivity screen = Robolectric.buildActivity(PaymentHistoryActivity.class,
                startedBy(host -> PaymentHistoryActivity.Companion.start(host, app.appId))).setup().get();
        View list = screen.findViewById(R.id.recyclerViewHistoryRv);
        // The wait ends when the list stops being visible; the empty-history message must then be
        // shown.
        waitFor(() -> list.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noTransactiontv).getVisibility());
    }
}

/*
 * Opens the loan calculator against the fake backend, moves its amount and tenure sliders or types
 * an amount, and checks the amount, tenure and EMI it shows. Some tests go on to press Apply or
 * Update and read the stored application back. Others open the screen on an existing application
 * or on saved local defaults to check what it shows first. Each test logs in first so the screen
 * can load its configuration.
 */
package com.ralnenor.simplycash.screens.loan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations;
import com.ralnenor.simplycash.screens.loanPreRequisites.LoanPreRequisitesActivity;
import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity;
import app.resources2.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The loan calculator (amount, tenure, EMI) and creating / updating the loan application from it. */
@RunWith(RobolectricTestRunner.class)
public class LoanActivityTest extends AppTest {

    /**
     * The EMI text is filled only after the configuration has loaded, so waiting for it to be
     * non-empty means the calculator is ready.
     */
    private static LoanActivity start(Intent intent) {
        LoanActivity activity = Robolectric.buildActivity(LoanActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(ViewIds.loanCalEmiTv) != null
                && ((TextView) activity.findViewById(ViewIds.loanCalEmiTv)).length() > 0);
        return activity;
    }

    /**
     * Drops every non-digit, so a formatted figure such as "9,793" compares as "9793".
     */
    private static String digits(LoanActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().replaceAll("[^0-9]", "");
    }

    @Test
    public void amountSliderSetsEmiAndApplyCreatesTheApplication() {
        LoanFlow user = LoanFlow.loggedIn(backend);
        LoanActivity a = start(new Intent(RuntimeEnvironment.getApplication(), LoanActivity.class));

        // 16% over the default 24 months: 200000 gives an EMI of 9793 (rounded up).
        ((SeekBar) a.findViewById(ViewIds.loanCalAmountSeekbar)).setProgress((200000 - 10000) / 5000);
        // Progress 38 maps to 10000 + 38 × 5000 = 200000, the same scale the tests use to compute
        // every progress value.
        assertEquals("200000", digits(a, ViewIds.loanCalLoanAmountEt));
        assertEquals("9793", digits(a, ViewIds.loanCalEmiTv));
        assertEquals("24 Months", ((TextView) a.findViewById(ViewIds.loanCalMonthTv)).getText().toString());

        // Apply with no AppId extra creates a new application rather than updating one.
        a.findViewById(ViewIds.loanCalApplyForLoanBt).performClick();
        Intent next = LoanFlow.next(a);
        assertEquals(LoanPreRequisitesActivity.class.getName(), next.getComponent().getClassName());
        // The new appId arrives only on the started intent, so it is copied to user before
        // user.application() can find the record.
        user.appId = next.getIntExtra("appId", -1);
        JsonObject detail = user.application().getAsJsonObject("loanDetail");
        // A delta of 0 requires the stored figures to match the screen exactly.
        assertEquals(200000, detail.get("loanAmount").getAsDouble(), 0);
        assertEquals(24, detail.get("tenure").getAsInt());
        assertEquals(9793, detail.get("emi").getAsDouble(), 0);
    }

    @Test
    public void typedAmountOffTheStepIsRoundedDown() {
        LoanFlow.loggedIn(backend);
        LoanActivity a = start(new Intent(RuntimeEnvironment.getApplication(), LoanActivity.class));
        TextView amount = a.findViewById(ViewIds.loanCalLoanAmountEt);

        amount.setText("123456");
        // The Enter key commits the typed amount, and the rounding, toast and EMI update follow
        // from it.
        amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("120000", digits(a, ViewIds.loanCalLoanAmountEt));
        // The step appears as "5000.0" because the message prints it as a double.
        assertEquals("Loan amount has to be in multiples of 5000.0", ShadowToast.getTextOfLatestToast());
        // 120000 over 24 months at 16% gives 5875.6, shown rounded up as 5876.
        assertEquals("5876", digits(a, ViewIds.loanCalEmiTv));
    }

    @Test
    public void updateChangesTheAmountAndResumesAtTheOpenStep() {
        // applied() leaves an application already open; passing its AppId and ApplicantId puts the
        // screen in update mode with the Update button.
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        LoanActivity a = start(new Intent(RuntimeEnvironment.getApplication(), LoanActivity.class)
                .putExtra("AppId", user.appId).putExtra("ApplicantId", user.applicantId));

        ((SeekBar) a.findViewById(ViewIds.loanCalAmountSeekbar)).setProgress((150000 - 10000) / 5000);
        // Progress 28 is 10000 + 28 × 5000 = 150000.
        a.findViewById(ViewIds.loanCalUpdateLoanBt).performClick();
        // Step 17 (profile permissions) is the one in progress after a new application.
        assertEquals(ZaldeTraHelperActivity.class.getName(), LoanFlow.nextScreen(a));
        // The update is stored on the same application rather than creating a new one.
        assertEquals(150000, user.application().getAsJsonObject("loanDetail").get("loanAmount").getAsDouble(), 0);
    }

    @Test
    public void minimumTenureFollowsTheAmountBandBothWays() {
        LoanFlow.loggedIn(backend);
        LoanActivity a = start(new Intent(RuntimeEnvironment.getApplication(), LoanActivity.class));
        SeekBar amount = a.findViewById(ViewIds.loanCalAmountSeekbar);
        // The EMI seekbar sets the tenure.
        SeekBar tenure = a.findViewById(ViewIds.loanCalEmiSeekbar);

        // Below 50000 the configured 6 months can be chosen.
        amount.setProgress((30000 - 10000) / 5000);
        // Pushing the tenure slider to its end shows 6 months here, so that end is the shortest
        // tenure allowed.
        tenure.setProgress(tenure.getMax());
        assertEquals("6 Months", ((TextView) a.findViewById(ViewIds.loanCalMonthTv)).getText().toString());

        // Above 100000 the minimum is 24 months.
        amount.setProgress((150000 - 10000) / 5000);
        // Only the amount changed, yet the tenure moves up to the 24-month minimum on its own.
        assertEquals("24 Months", ((TextView) a.findViewById(ViewIds.loanCalMonthTv)).getText().toString());

        // Back below 50000 the minimum returns to 6 months.
        amount.setProgress((30000 - 10000) / 5000);
        // The tenure has to be moved again, because raising the amount pushed it to 24 months.
        tenure.setProgress(tenure.getMax());
        assertEquals("6 Months", ((TextView) a.findViewById(ViewIds.loanCalMonthTv)).getText().toString());
        // 30000 over 6 months at 16% a year gives 5236.2, shown as 5236.
        assertEquals("5236", digits(a, ViewIds.loanCalEmiTv));
    }

    @Test
    public void existingApplicationOpensWithItsAmountAndTenure() {
        LoanFlow user = LoanFlow.loggedIn(backend);
        // The profile with name and date of birth is posted before the application is created on
        // the backend.
        user.call("POST", "user/" + user.userId + "/profile", LoanFlow.o("firstName", "Asha", "lastName", "Rao", "dob", "1990-04-12"));
        JsonObject r = user.post("alnotro/loan/application",
                LoanFlow.o("loanAmount", 150000, "tenure", 36, "productId", "1", "sourceId", "1")).getAsJsonObject();
        // The locally saved lifecycle status is set to "In-Progress" here as well.
        LoanFlow.prefs().saveLoanAppLifeCycleStatus("In-Progress");
        LoanActivity a = start(new Intent(RuntimeEnvironment.getApplication(), LoanActivity.class)
                .putExtra("AppId", r.get("appId").getAsInt()).putExtra("ApplicantId", r.get("applicantId").getAsInt()));

        assertEquals("150000", digits(a, ViewIds.loanCalLoanAmountEt));
        assertEquals("36 Months", ((TextView) a.findViewById(ViewIds.loanCalMonthTv)).getText().toString());
        // 150000 over 36 months at 16% gives 5273.3, shown rounded up as 5274.
        assertEquals("5274", digits(a, ViewIds.loanCalEmiTv));
    }

    @Test
    public void savedAmountAndTenureAreShownAgain() {
        LoanFlow.loggedIn(backend);
        // The local defaults are saved before the screen opens, so it starts from them instead of
        // the 200000-over-24-month start the first test relies on.
        BaseApp.getInstance().getLoanPreferences().saveLocalLoanSetData(new Gson().fromJson(
                "{\"defaultLoanAmount\":150000,\"defaultTenureMonths\":36}", LoanConfigurations.class));
        LoanActivity a = start(new Intent(RuntimeEnvironment.getApplication(), LoanActivity.class));

        assertEquals("150000", digits(a, ViewIds.loanCalLoanAmountEt));
        assertEquals("36 Months", ((TextView) a.findViewById(ViewIds.loanCalMonthTv)).getText().toString());
    }
}

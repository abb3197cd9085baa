/*
 * Drives the company-name screen after a login, in two tests. One types a query, narrows the
 * adapter's list with its own filter and taps the one row left. The other resets the adapter's
 * static listener and filters a new, empty adapter, expecting the hint to show and the list to
 * hide.
 */
package com.ralnenor.simplycash.screens.campanyname;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import companyname.CompanyNameAdapter;

/** The company list narrowed by the adapter's filter: a tapped row picks its own company, and a filter before any row is shown answers. */
@RunWith(RobolectricTestRunner.class)
public class CompanyNameActivityTest extends AppTest {

    private static CompanyNameActivity open() {
        LoanFlow.loggedIn(backend);
        return LoanFlow.open(CompanyNameActivity.class, new Intent(RuntimeEnvironment.getApplication(), CompanyNameActivity.class));
    }

    @Test
    public void filteredRowPicksItsOwnCompany() {
        CompanyNameActivity screen = open();
        ((EditText) screen.findViewById(R.id.companyNameEd)).setText("ltd");
        RecyclerView list = screen.findViewById(R.id.filterResultRv);
        // Waits until the screen has attached an adapter and the "ltd" query yields three rows, so
        // the later filter starts from a known list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        CompanyNameAdapter adapter = (CompanyNameAdapter) list.getAdapter();
        adapter.getFilter().filter("umbrella");
        // Filtering is asynchronous, so the test also waits for a bound holder at position 0;
        // otherwise the click below would find no holder.
        waitFor(() -> adapter.getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.companyNameTv).performClick();
        assertEquals("Umbrella Healthcare Ltd", ((EditText) screen.findViewById(R.id.companyNameEd)).getText().toString());
    }

    @Test
    public void filterBeforeAnyRowIsShownHidesTheEmptyList() throws Exception {
        CompanyNameActivity screen = open();
        // no row of any company list bound yet, as in a freshly started app
        Field shared = CompanyNameAdapter.class.getDeclaredField("visibilityListener");
        shared.setAccessible(true);
        // Setting the field with a null receiver only works because visibilityListener is static,
        // and clearing it drops whatever an earlier adapter in this run left there.
        shared.set(null, null);
        CompanyNameAdapter adapter = new CompanyNameAdapter(screen, new ArrayList<>());
        adapter.getFilter().filter("acme");
        waitFor(() -> screen.findViewById(R.id.otherCompanyHintTV).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.filterResultRv).getVisibility() != View.VISIBLE);
    }
}

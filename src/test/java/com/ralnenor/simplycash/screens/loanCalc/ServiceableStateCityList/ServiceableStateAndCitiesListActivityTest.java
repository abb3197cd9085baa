/*
 * Opens the serviceable-locations screen against the fake backend and binds one row of its list by
 * hand to check its numbering, state name and cities.
 */
package com.ralnenor.simplycash.screens.loanCalc.ServiceableStateCityList;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The serving-city link lists the serviceable states, sorted, each with its cities. */
@RunWith(RobolectricTestRunner.class)
public class ServiceableStateAndCitiesListActivityTest extends AppTest {

    @Test
    public void listsServiceableStatesWithTheirCities() {
        LoanFlow.loggedIn(backend);
        ServiceableStateAndCitiesListActivity a = Robolectric.buildActivity(ServiceableStateAndCitiesListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceableStateAndCitiesListActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.stateCityRV);
        // The adapter is set only once the backend reply arrives.
        waitFor(() -> list.getAdapter() != null);

        // Uttar Pradesh has no serviceable city, so four states remain, in name order.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Four rows: the states that have at least one serviceable city.
        assertEquals(4, adapter.getItemCount());
        // A row is created and bound directly, so the check does not depend on which rows the
        // RecyclerView has laid out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        // Adapter position 2 is the third state in name order.
        adapter.bindViewHolder(row, 2);
        // The shown number starts at 1: position 2 appears as "3".
        assertEquals("3", ((TextView) row.itemView.findViewById(R.id.positionTv)).getText().toString());
        assertEquals("Maharashtra", ((TextView) row.itemView.findViewById(R.id.stateNameTv)).getText().toString());
        // Each city goes on its own line.
        assertEquals("Mumbai\nPune", ((TextView) row.itemView.findViewById(R.id.locationList)).getText().toString());
    }
}

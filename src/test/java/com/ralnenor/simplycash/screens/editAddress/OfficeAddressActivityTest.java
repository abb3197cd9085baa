/*
 * Fills the office address form opened from the work-details step and checks that the application
 * moves on to the submit screen. withSavedOfficeAddress seeds the profile on the server with an
 * office address of id 77 and pincode 110001. officeAddress reads the first profile address back,
 * so a save with pincode 400001 can be checked to change that entry while keeping its id. Both
 * helpers are public static and shared with the map screen's test.
 */
package com.ralnenor.simplycash.screens.editAddress;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity;
import com.ralnenor.simplycash.screens.editAddress.OfficeAddress.OfficeAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The office address, its city and state found from the pincode, is saved and the application goes to submission. */
@RunWith(RobolectricTestRunner.class)
public class OfficeAddressActivityTest extends AppTest {

    @Test
    public void officeAddressSubmitsApplication() {
        submitOfficeAddress(LoanFlow.loggedIn(backend).detailsFilled());
    }

    @Test
    public void savedOfficeAddressIsUpdatedInPlace() {
        LoanFlow s = withSavedOfficeAddress(LoanFlow.loggedIn(backend).detailsFilled());
        submitOfficeAddress(s);
        JsonObject address = officeAddress(s);
        assertEquals("400001", address.get("pincodeId").getAsString());
        assertEquals(77, address.get("id").getAsInt());
    }

    /** The user's profile already holds an office address, id 77. */
    public static LoanFlow withSavedOfficeAddress(LoanFlow s) {
        JsonArray saved = new JsonArray();
        saved.add(LoanFlow.o("id", 77, "addressTypeId", "OFFICE", "pincodeId", "110001", "house", "4"));
        JsonObject profile = new JsonObject();
        profile.add("address", saved);
        // The seed is written through the server before any screen opens, so it is already stored
        // when the form is filled.
        s.call("POST", "user/" + s.userId + "/profile", profile);
        return s;
    }

    /** The office address the server holds in the user's profile. */
    public static JsonObject officeAddress(LoanFlow s) {
        // Takes only the first entry of the address array, the one office address these tests put
        // there.
        return s.call("GET", "user/" + s.userId + "/profile", null).getAsJsonObject().getAsJsonArray("address").get(0).getAsJsonObject();
    }

    private void submitOfficeAddress(LoanFlow s) {
        OfficeAddressActivity screen = LoanFlow.open(OfficeAddressActivity.class,
                s.intent(OfficeAddressActivity.class).putExtra("comeFrom", "workdetails"));
        // Gives the freshly opened form time before the pincode is typed.
        LoanFlow.settle(1500);
        ((EditText) screen.findViewById(R.id.pincodeEdt)).setText("400001");
        EditText city = screen.findViewById(R.id.cityEdt);
        // The city is filled from the pincode asynchronously, so the rest of the form is entered
        // only once the city field has text.
        waitFor(() -> city.getText().length() > 0);
        ((EditText) screen.findViewById(R.id.autoCompleteEditText)).setText("Fort");
        ((EditText) screen.findViewById(R.id.streetEdt)).setText("MG Road");
        ((EditText) screen.findViewById(R.id.houseNoEdt)).setText("12");
        screen.findViewById(R.id.nextBt).performClick();
        assertEquals(AlnoTroSubmitActivity.class.getName(), LoanFlow.nextScreen(screen));
    }
}

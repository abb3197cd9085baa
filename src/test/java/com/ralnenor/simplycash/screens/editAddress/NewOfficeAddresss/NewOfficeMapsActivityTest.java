/*
 * Exercises the office-address map screen, opened through its companion start method with the
 * application and applicant ids. The place is handed straight to onPlaceSelected rather than
 * picked on the map. The MumbaiGeocoder shadow answers every reverse lookup with one fixed
 * address, so the fetched text and the saved pinDropAddress can both be compared with PLACE.
 * openDetails and save are the two halves of the flow: pick and confirm the place, then fill the
 * details sheet and expect the submit screen. The rotation tests split these halves around
 * recreate, and shown only counts a dialog fragment once its view exists.
 */
package com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss;

import static com.ralnenor.simplycash.screens.editAddress.OfficeAddressActivityTest.officeAddress;
import static com.ralnenor.simplycash.screens.editAddress.OfficeAddressActivityTest.withSavedOfficeAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import address.dialog.AddressDetailsDialog;
import address.dialog.PlaceFinderDialog;
import address.dialog.PlaceSearchDialog;

/**
 * The office address picked on the map screen (opened as the submit screen opens it) is saved to the profile and the
 * application; the device has no location yet, so the map is never ready, and the place comes from the search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NewOfficeMapsActivityTest.MumbaiGeocoder.class)
public class NewOfficeMapsActivityTest extends AppTest {

    /**
     * Serves as both the picked place's address and the geocoder's address line, so either source
     * yields the same text in addressFetchedTv.
     */
    private static final String PLACE = "Horniman Circle, Fort, Mumbai 400001";

    @Test
    public void placePickedBeforeTheMapIsReadyIsShown() {
        // onPlaceSelected is called right after opening, with no wait, so the fetched text has to
        // appear without the map having come up.
        NewOfficeMapsActivity screen = LoanFlow.open(NewOfficeMapsActivity.class, intent(LoanFlow.loggedIn(backend).detailsFilled()));
        screen.onPlaceSelected(place());
        assertEquals(PLACE, LoanFlow.text(screen, R.id.addressFetchedTv));
    }

    @Test
    public void savedOfficeAddressIsUpdatedInPlace() {
        LoanFlow s = withSavedOfficeAddress(LoanFlow.loggedIn(backend).detailsFilled());
        NewOfficeMapsActivity screen = LoanFlow.open(NewOfficeMapsActivity.class, intent(s));
        save(screen, openDetails(screen));
        // 77 is the id withSavedOfficeAddress stored, so finding it still there shows the save
        // updated the existing profile entry.
        assertEquals(77, officeAddress(s).get("id").getAsInt());
    }

    @Test
    public void addressDetailsAreSavedAfterRotation() {
        LoanFlow s = LoanFlow.loggedIn(backend).detailsFilled();
        ActivityController<NewOfficeMapsActivity> c = Robolectric.buildActivity(NewOfficeMapsActivity.class, intent(s)).setup();
        openDetails(c.get());
        // The details sheet was opened on the old instance, so after recreate it is looked up
        // again on the new activity before saving.
        c.recreate();
        save(c.get(), shown(c.get(), AddressDetailsDialog.class));
        assertEquals(PLACE, officeAddress(s).get("pinDropAddress").getAsString());
        // Runs the controller through the rest of the lifecycle so the activity does not outlive
        // the test.
        c.pause().stop().destroy();
    }

    @Test
    public void placeSearchComesBackAfterRotation() {
        ActivityController<NewOfficeMapsActivity> c = Robolectric.buildActivity(NewOfficeMapsActivity.class,
                intent(LoanFlow.loggedIn(backend).detailsFilled())).setup();
        // Change address opens the place finder, and tapping its search field opens the search
        // dialog; each opens asynchronously, hence the waits.
        c.get().findViewById(R.id.changeAddressBtn).performClick();
        waitFor(() -> shown(c.get(), PlaceFinderDialog.class) != null);
        shown(c.get(), PlaceFinderDialog.class).requireView().findViewById(R.id.searchAreaEdt).performClick();
        waitFor(() -> shown(c.get(), PlaceSearchDialog.class) != null);
        c.recreate();
        assertNotNull(shown(c.get(), PlaceSearchDialog.class));
        c.pause().stop().destroy();
    }

    private static Intent intent(LoanFlow s) {
        // The intent comes from the screen's own start helper run against a host, so its extras
        // are the ones that helper writes; "onBack" and null are passed as they stand.
        return LoanFlow.startedBy(host -> NewOfficeMapsActivity.Companion.start(host, s.appId, s.applicantId, "onBack", null));
    }

    /** The place picked in the search and its pincode looked up, then the confirm button: the address details sheet it opens. */
    private static AddressDetailsDialog openDetails(NewOfficeMapsActivity screen) {
        screen.onPlaceSelected(place());
        View confirm = screen.findViewById(R.id.confirmLocationAndProceedBtn);
        // Waits for both the enabled confirm button and the fetched address, since the place and
        // its pincode lookup arrive asynchronously.
        waitFor(() -> confirm.isEnabled() && LoanFlow.text(screen, R.id.addressFetchedTv).equals(PLACE));
        LoanFlow.settle(1000);
        confirm.performClick();
        waitFor(() -> shown(screen, AddressDetailsDialog.class) != null);
        return shown(screen, AddressDetailsDialog.class);
    }

    /** The sheet filled in (street, house, landmark) and saved: the application goes to submission. */
    private static void save(NewOfficeMapsActivity screen, AddressDetailsDialog sheet) {
        View view = sheet.requireView();
        // The close icon becoming visible is taken as the sign the sheet's layout is ready for
        // input.
        waitFor(() -> view.findViewById(R.id.iv_close_fill_address).getVisibility() == View.VISIBLE);
        ((EditText) view.findViewById(R.id.streetEdts)).setText("MG Road");
        ((EditText) view.findViewById(R.id.houseNoEd)).setText("12");
        ((EditText) view.findViewById(R.id.landmarkEd)).setText("Near the circle");
        view.findViewById(R.id.nextAppBtn).performClick();
        assertEquals(AlnoTroSubmitActivity.class.getName(), LoanFlow.nextScreen(screen));
    }

    /**
     * Returns the first fragment of the requested type whose view has been created, or null if
     * none, which lets the waits above poll on it.
     */
    private static <T extends Fragment> T shown(NewOfficeMapsActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    private static Place place() {
        return new Place() {
            @Override public String getName() { return "Horniman Circle"; }
            @Override public String getAddress() { return PLACE; }
            @Override public LatLng getLatLng() { return new LatLng(18.9327, 72.8339); }
            @Override public AddressComponents getAddressComponents() { return null; }
        };
    }

    /** The device's geocoder, answering every point with the Fort, Mumbai address. */
    @Implements(Geocoder.class)
    public static class MumbaiGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Each call returns a single address with the queried coordinates, country India and
            // pincode 400001, whatever maxResults asks for.
            Address a = new Address(Locale.ENGLISH);
            a.setCountryName("India");
            a.setPostalCode("400001");
            a.setAddressLine(0, PLACE);
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            return List.of(a);
        }
    }
}

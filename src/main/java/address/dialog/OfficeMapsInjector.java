/*
 * Static helpers that write an AppPreferences and an OfficeAddressRepository into a
 * NewOfficeMapsActivity's appPreferences and viewModel fields, which stay unset until these
 * helpers are called.
 */
package address.dialog;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss.NewOfficeMapsActivity;

import dagger.MembersInjector;

public final class OfficeMapsInjector {
    public static void injectPreferences(NewOfficeMapsActivity instance, AppPreferences preferences) {
        instance.appPreferences = preferences;
    }

    public static void injectViewModel(NewOfficeMapsActivity instance, OfficeAddressRepository officeAddressRepository) {
        instance.viewModel = officeAddressRepository;
    }
}

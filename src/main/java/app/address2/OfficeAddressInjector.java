/*
 * Sets an OfficeAddressActivity's injected dependencies by assigning its fields directly, so those
 * fields must stay reachable from this package under these names.
 */
package app.address2;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.editAddress.OfficeAddress.OfficeAddressActivity;

import dagger.MembersInjector;

public final class OfficeAddressInjector {
    public static void injectPreferences(OfficeAddressActivity instance,
                                         AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectViewModel(OfficeAddressActivity instance,
                                       OfficeAddressDataRepository viewModel) {
        // The repository goes into the activity's field named viewModel.
        instance.viewModel = viewModel;
    }
}

/*
 * Static setters that inject AppPreferences and a MailingAddressPresenter into a
 * MailingAddressActivity by writing its fields directly, which must be public because the activity
 * is in another package.
 */
package app.injection.address;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.editAddress.MailingAddress.MailingAddressActivity;

import dagger.MembersInjector;

public final class MailingAddressInjector {

    public static void injectPreferences(MailingAddressActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }


    /**
     * Despite the method name, the presenter is stored in the activity's mapHelper field.
     */
    public static void injectViewModel(MailingAddressActivity instance, MailingAddressPresenter mapHelper) {
        instance.mapHelper = mapHelper;
    }
}

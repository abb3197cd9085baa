/*
 * Dagger Android injector for the mailing address activity, built through its nested abstract
 * Builder.
 */
package app.mailingaddress;

import com.ralnenor.simplycash.screens.editAddress.MailingAddress.MailingAddressActivity;

import dagger.android.AndroidInjector;

public interface MailingAddressActivitySubcomponent extends AndroidInjector<MailingAddressActivity> {
  abstract class Builder extends AndroidInjector.Builder<MailingAddressActivity> {}
}

/*
 * Static provider that gets the mailing address presenter from the module's
 * getMailingAddressViewModel, passing the activity and the view model factory through.
 */
package app.mailingaddress;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.editAddress.MailingAddress.MailingAddressActivity;

import app.injection.address.MailingAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link MailingAddressPresenter} built by {@link MailingAddressModule}.
 */
public final class MailingAddressPresenterFactory {
  public static MailingAddressPresenter providePresenter(
      MailingAddressModule module,
      MailingAddressActivity activity,
      ViewModelProvider.Factory factory) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.getMailingAddressViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

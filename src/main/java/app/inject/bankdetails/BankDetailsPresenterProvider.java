/*
 * Static provision helper that asks BankDetailsModule for the BankVerificationContract of a
 * BankAccountDetailsActivity, using the supplied ViewModelProvider.Factory.
 */
package app.inject.bankdetails;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bankdetails.bankDetails.activities.BankAccountDetailsActivity;

import bankverification.BankVerificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankDetailsPresenterProvider {
  public static BankVerificationContract provideBankVerification(BankDetailsModule instance,
      BankAccountDetailsActivity context, ViewModelProvider.Factory viewModelFactory) {
    // Preconditions.checkNotNull throws a NullPointerException with this message on null, so a
    // null binding fails here instead of later inside the activity.
    return Preconditions.checkNotNull(instance.provideBankVerification(context, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger Android subcomponent that injects a BankAccountDetailsActivity and is created through its
 * nested abstract AndroidInjector.Builder subclass.
 */
package app.inject.bankdetails;

import com.ralnenor.simplycash.screens.bankdetails.bankDetails.activities.BankAccountDetailsActivity;

import dagger.android.AndroidInjector;

public interface BankAccountDetailsSubcomponent extends AndroidInjector<BankAccountDetailsActivity> {
  public abstract static class BankAccountDetailsSubcomponentBuilder extends AndroidInjector.Builder<BankAccountDetailsActivity> {
  }
}

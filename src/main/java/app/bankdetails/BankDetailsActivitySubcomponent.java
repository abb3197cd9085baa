/*
 * Declares the Dagger Android injector subcomponent for BankDetailsActivity and the abstract
 * builder used to create it.
 */
package app.bankdetails;

import com.ralnenor.simplycash.screens.bank.BankDetails.BankDetailsActivity;

import dagger.android.AndroidInjector;

public interface BankDetailsActivitySubcomponent extends AndroidInjector<BankDetailsActivity> {
    abstract class BankDetailsActivitySubcomponentBuilder extends AndroidInjector.Builder<BankDetailsActivity> {}
}

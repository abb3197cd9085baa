/*
 * Declares the Dagger subcomponent that injects NewBankSelectionActivity, and the nested builder
 * type used to create it.
 */
package app.di.bank;

import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity;

import dagger.android.AndroidInjector;

public interface NewBankSelectionActivitySubcomponent extends AndroidInjector<NewBankSelectionActivity> {

    abstract class NewBankSelectionActivityInjectorBuilder extends AndroidInjector.Builder<NewBankSelectionActivity> {
    }
}

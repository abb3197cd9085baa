/*
 * Dagger-Android injector for SelectBankActivity; Dagger implements the abstract Builder, which
 * adds nothing.
 */
package app.selectbank;

import com.ralnenor.simplycash.screens.bankdetails.selectBank.activities.SelectBankActivity;

import dagger.android.AndroidInjector;

public interface SelectBankActivitySubcomponent extends AndroidInjector<SelectBankActivity> {
    abstract class Builder extends AndroidInjector.Builder<SelectBankActivity> {
    }
}

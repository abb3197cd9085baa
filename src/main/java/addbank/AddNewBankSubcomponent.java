/*
 * Dagger injector for AddNewBankActivity: the inherited inject method fills the activity's
 * members, and the nested Builder, seeded with the activity, creates the injector.
 */
package addbank;

import com.ralnenor.simplycash.screens.bank.BankVerificationNew.AddBankName.AddNewBankActivity;

import dagger.android.AndroidInjector;

public interface AddNewBankSubcomponent extends AndroidInjector<AddNewBankActivity> {
    abstract class Builder extends AndroidInjector.Builder<AddNewBankActivity> {}
}

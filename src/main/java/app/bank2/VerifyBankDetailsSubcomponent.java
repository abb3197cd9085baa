/*
 * Dagger Android injector for VerifyBankDetailsActivity; its abstract Builder supplies the
 * AndroidInjector.Builder used to create that injector.
 */
package app.bank2;

import com.ralnenor.simplycash.screens.bank.verifyBankDetails.VerifyBankDetailsActivity;

import dagger.android.AndroidInjector;

public interface VerifyBankDetailsSubcomponent extends AndroidInjector<VerifyBankDetailsActivity> {

  abstract class Builder extends AndroidInjector.Builder<VerifyBankDetailsActivity> {

  }

}

/*
 * Static helper storing a BankVerificationPresenter in a VerifyBankDetailsActivity's viewModel
 * field, which stays unset until it is called.
 */
package address.repo;

import com.ralnenor.simplycash.screens.bank.verifyBankDetails.VerifyBankDetailsActivity;

import dagger.MembersInjector;

public final class VerifyBankDetailsInjector {
    public static void injectPresenter(VerifyBankDetailsActivity instance, BankVerificationPresenter bankVerificationPresenter) {
        instance.viewModel = bankVerificationPresenter;
    }
}

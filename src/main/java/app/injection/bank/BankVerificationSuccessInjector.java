/*
 * Injects a BankVerificationSuccessComponent by assigning the activity's viewModel field, which
 * must be public since the activity is in another package.
 */
package app.injection.bank;

import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity;

import dagger.MembersInjector;

public final class BankVerificationSuccessInjector {

    public static void injectViewModel(BankVerificationSuccessActivity instance, BankVerificationSuccessComponent viewModel) {
        instance.viewModel = viewModel;
    }
}

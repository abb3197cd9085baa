/*
 * Obtains the KYC instruction screen's KycDataRepository from NewKycInstructionModule, using the
 * activity and a ViewModelProvider.Factory.
 */
package app.di.kyc;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty;

import app.kyc.KycDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewKycInstructionPresenterProvider {
    /**
     * The module's result is returned unchanged. If it is null, Preconditions.checkNotNull throws
     * a NullPointerException with the message below, so the caller never gets null.
     */
    public static KycDataRepository provideNewKycInstructionViewModel(NewKycInstructionModule newKycInstructionModule, NewKYCInstructionActivty newKYCInstructionActivty, ViewModelProvider.Factory factory) {
        return Preconditions.checkNotNull(newKycInstructionModule.provideNewKycInstructionViewModel(newKYCInstructionActivty, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}

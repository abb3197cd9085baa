/*
 * Places AppPreferences and a KycDataRepository into fields of a NewKYCInstructionActivty instance
 * by direct assignment, with the repository stored under the field name viewModel.
 */
package app.kyc;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty;

import dagger.MembersInjector;

public final class NewKYCInstructionActivityInjector {
    public static void injectPreferences(NewKYCInstructionActivty instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectKycRepository(NewKYCInstructionActivty instance, KycDataRepository repository) {
        instance.viewModel = repository;
    }
}

/*
 * Declares the Dagger subcomponent that injects NewKYCInstructionActivty, together with the nested
 * builder that creates it.
 */
package app.di.kyc;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty;

import dagger.android.AndroidInjector;

public interface NewKycInstructionActivitySubcomponent extends AndroidInjector<NewKYCInstructionActivty> {

    abstract class NewKycInstructionActivityInjectorBuilder extends AndroidInjector.Builder<NewKYCInstructionActivty> {
    }
}

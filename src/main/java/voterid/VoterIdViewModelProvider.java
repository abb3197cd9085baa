/*
 * Delegates to VoterIdModule.createViewModel with the activity and the factory, and throws a
 * NullPointerException when the module returns null instead of a view model.
 */
package voterid;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.VoterId.VoterIdActivity;

import loan.offers.TelnoNixContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model for VoterIdActivity, typed as TelnoNixContract.
 */
public final class VoterIdViewModelProvider {
    public static TelnoNixContract provideViewModel(VoterIdModule module, VoterIdActivity context, ViewModelProvider.Factory saverFactory) {
        return Preconditions.checkNotNull(module.createViewModel(context, saverFactory),"Cannot return null from a non-@Nullable @Provides method");
    }
}

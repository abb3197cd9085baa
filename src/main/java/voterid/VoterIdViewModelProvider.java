package voterid;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.VoterId.VoterIdActivity;

import loan.offers.TelnoNixContract;

import injection.DaggerFactory;
import injection.Preconditions2;

/**
 * Supplies the view model for VoterIdActivity, typed as TelnoNixContract.
 */
public final class VoterIdViewModelProvider implements DaggerFactory<TelnoNixContract> {
    public static TelnoNixContract provideViewModel(VoterIdModule module, VoterIdActivity context, ViewModelProvider.Factory saverFactory) {
        // The context and saver factory pass unchanged to the module.
        return Preconditions2.checkNotNull(module.createViewModel(context, saverFactory),"Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Builds the ViewModelProvider.Factory for the KYC instruction screen from the remote and loan
 * repositories and the loan, app, location and user preference stores.
 */
package app.di.kyc;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KycViewModelFactoryProvider {
    /**
     * All six dependencies go to NewKycInstructionModule unchanged and in declared order.
     * checkNotNull turns a null factory into an immediate NullPointerException carrying the
     * message below, so the failure surfaces here rather than at first use.
     */
    public static ViewModelProvider.Factory provideNewKycInstructionViewModelFactory(NewKycInstructionModule newKycInstructionModule, RemoteRepository remoteRepository, LoanRepository loanRepository, LoanPreferences loanPreferences, AppPreferences appPreferences, LocationPreferences locationPreferences, UserPreferences userPreferences) {
        return Preconditions.checkNotNull(newKycInstructionModule.provideNewKycInstructionViewModelFactory(remoteRepository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Builds the ViewModelProvider.Factory for the personal-details status screen by handing the loan
 * and remote repositories and the app and location preference stores to
 * PersonalDetailsStatusViewModels.createViewModelFactory.
 */
package app.viewmodels;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDetailsFactoryProvider {
    public static ViewModelProvider.Factory provideFactory(PersonalDetailsStatusViewModels module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
        // Here loanRepository is passed before remoteRepository, the reverse of the add-bank
        // provider; a null factory raises a NullPointerException with this message.
        return Preconditions.checkNotNull(module.createViewModelFactory(loanRepository,remoteRepository,appPreferences,locationPreferences),"Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Gets the personal-details status view model from PersonalDetailsStatusViewModels.createViewModel
 * for the given activity and factory. The result is typed only as LoanStatusContract, so callers
 * see just that interface, and a null result throws instead of being returned.
 */
package app.viewmodels;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.personaldetails.personalDetailsStatusScreen.PersonalDetailsStatusActivity;

import loan.status.LoanStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDetailsStatusViewModelProvider {
    public static LoanStatusContract provideViewModel(PersonalDetailsStatusViewModels module, PersonalDetailsStatusActivity context, ViewModelProvider.Factory saverFactory) {
        return Preconditions.checkNotNull(module.createViewModel(context, saverFactory),"Cannot return null from a non-@Nullable @Provides method");
    }
}

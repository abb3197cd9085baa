/*
 * Fetches the approved-loan details view model for an activity through LoanApprovedDetailsModule,
 * typed as LoanApprovedSource.
 */
package loanapproveddi;

import androidx.lifecycle.ViewModelProvider;
import app.dortedex.LoanApprovedSource;
import com.ralnenor.simplycash.screens.loanApprovedDetails.LoanApprovedDetailsActivity;
import dagger.internal.Preconditions;
import loandetails.LoanApprovedDetailsModule;

/**
 * Hands the module's provideLoanApprovedDetailsViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class LoanApprovedSourceProvider {
  /**
   * Needs the factory from LoanApprovedDetailsViewModelFactoryProvider, so that provider runs
   * first.
   */
  public static LoanApprovedSource provideSource(LoanApprovedDetailsModule module, LoanApprovedDetailsActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideLoanApprovedDetailsViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

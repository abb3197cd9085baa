package companyname;

import androidx.lifecycle.ViewModelProvider;
import app.company.CompanyDataSource;
import com.ralnenor.simplycash.screens.campanyname.CompanyNameActivity;
import companyname2.CompanyNameModule;
import dagger.internal.Preconditions;

/**
 * Hands the module's getCompanyNameViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class CompanyNameViewModelProvider {
  public static CompanyDataSource provideCompanyNameViewModel(CompanyNameModule module, CompanyNameActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.getCompanyNameViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

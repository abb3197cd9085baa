package app.creditreport;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.screens.web.CreditReportSource;
import com.ralnenor.simplycash.screens.web.FreeCreditReportActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class FreeCreditReportPresenterModule {
  public static CreditReportSource providePresenter(FreeCreditReportModule module, FreeCreditReportActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

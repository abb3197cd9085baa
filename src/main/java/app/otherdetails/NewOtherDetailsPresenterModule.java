package app.otherdetails;

import androidx.lifecycle.ViewModelProvider;
import app.loan.otherdetails.NewOtherDetailsPresenter;
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsNew.NewOtherDetailsActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's providePresenter result to ActivityComponentImpl; a null from the module is refused.
 */
public final class NewOtherDetailsPresenterModule {
  public static NewOtherDetailsPresenter providePresenter(NewOtherDetailsModule module, NewOtherDetailsActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

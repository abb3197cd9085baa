package otherdetails;

import androidx.lifecycle.ViewModelProvider;
import app.otherdetails.di.OtherDetailsViewModel;
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsActivity;
import dagger.internal.Preconditions;
import otherdetails.di.OtherDetailsModule;

/**
 * Hands the module's provideViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class OtherDetailsViewModelProvider {
  public static OtherDetailsViewModel provideOtherDetailsViewModel(OtherDetailsModule module, OtherDetailsActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

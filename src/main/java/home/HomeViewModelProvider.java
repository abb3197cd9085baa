package home;

import androidx.lifecycle.ViewModelProvider;
import app.di.home.HomeViewModelModule;
import app.home.HomeDataSource;
import com.ralnenor.simplycash.screens.home.HomeActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideHomeViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class HomeViewModelProvider {
  public static HomeDataSource create(HomeViewModelModule module, HomeActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideHomeViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

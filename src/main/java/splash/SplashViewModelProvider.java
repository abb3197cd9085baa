package splash;

import androidx.lifecycle.ViewModelProvider;
import appinit.SplashViewModel;
import com.ralnenor.simplycash.screens.splash.SplashActivity;
import dagger.internal.Preconditions;
import solnefen.SplashModule;

/**
 * Hands the module's provideSplashViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class SplashViewModelProvider {
  public static SplashViewModel create(SplashModule module, SplashActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideSplashViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

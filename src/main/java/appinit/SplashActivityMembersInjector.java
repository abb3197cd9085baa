package appinit;

import com.ralnenor.simplycash.screens.splash.SplashActivity;

/**
 * Sets the injected members of SplashActivity; ActivityComponentImpl calls these one by one.
 */
public final class SplashActivityMembersInjector {
  public static void injectViewModel(SplashActivity instance, SplashViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

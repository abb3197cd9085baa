package app.splash;

import com.ralnenor.simplycash.screens.splash.SplashActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of SplashActivity, built by its builder in ActivityComponentImpl.
 */
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  abstract class Builder extends SplashActivityInjectorBuilder {
  }
}

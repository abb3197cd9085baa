package app.splash;

import com.ralnenor.simplycash.screens.splash.SplashActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the SplashActivity injector, as the root component's provider map hands it out.
 */
public abstract class SplashActivityInjectorBuilder extends AndroidInjector.Builder<SplashActivity> {
}

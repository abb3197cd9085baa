package app.di.home;

import com.ralnenor.simplycash.screens.home.HomeActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of HomeActivity, built by its builder in ActivityComponentImpl.
 */
public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
  abstract class Builder extends HomeActivityInjectorBuilder {
  }
}

package app.di.home;

import com.ralnenor.simplycash.screens.home.HomeActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the HomeActivity injector, as the root component's provider map hands it out.
 */
public abstract class HomeActivityInjectorBuilder extends AndroidInjector.Builder<HomeActivity> {
}

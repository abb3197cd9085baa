/*
 * Static provider that obtains the activity's view model from the module, passing the activity and
 * the view model factory through unchanged.
 */
package app.di.loancalc;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.loanCalc.ServiceableStateCityList.ServiceableStateAndCitiesListActivity;

import app.injection.loancalc.ServiceableStateSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link ServiceableStateSource} built by {@link ServiceableStateModule}.
 */
public final class ServiceableStatePresenterFactory {
  public static ServiceableStateSource providePresenter(
      ServiceableStateModule module,
      ServiceableStateAndCitiesListActivity activity,
      ViewModelProvider.Factory factory) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null never reaches the injection site.
    return Preconditions.checkNotNull(module.provideServiceableStateViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

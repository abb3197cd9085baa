/*
 * Dagger Android injector for the serviceable state and cities list activity; its abstract Builder
 * produces the injector for a given activity instance.
 */
package app.di.loancalc;

import com.ralnenor.simplycash.screens.loanCalc.ServiceableStateCityList.ServiceableStateAndCitiesListActivity;

import dagger.android.AndroidInjector;

public interface ServiceableStateActivitySubcomponent extends AndroidInjector<ServiceableStateAndCitiesListActivity> {
  abstract class Builder extends AndroidInjector.Builder<ServiceableStateAndCitiesListActivity> {}
}

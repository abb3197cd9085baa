/*
 * Static setters that give a ServiceableStateAndCitiesListActivity its AppPreferences and its view
 * model by writing public fields directly.
 */
package app.injection.loancalc;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.loanCalc.ServiceableStateCityList.ServiceableStateAndCitiesListActivity;

import dagger.MembersInjector;

public final class ServiceableStateAndCitiesListInjector {

    public static void injectPreferences(ServiceableStateAndCitiesListActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    /**
     * The view model is typed as ServiceableStateSource, so the activity sees only what that
     * interface exposes, namely the message LiveData.
     */
    public static void injectViewModel(ServiceableStateAndCitiesListActivity instance, ServiceableStateSource viewModel) {
        instance.viewModel = viewModel;
    }
}

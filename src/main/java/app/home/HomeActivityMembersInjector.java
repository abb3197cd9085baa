/*
 * Static helpers that write the app preferences and the home view model straight into public
 * fields of a HomeActivity, one helper per field.
 */
package app.home;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.home.HomeActivity;

import dagger.MembersInjector;

public final class HomeActivityMembersInjector {
  public static void injectPreferences(HomeActivity instance, AppPreferences preferences) {
    instance.appPreferences = preferences;
  }

  public static void injectHomeViewModel(HomeActivity instance, HomeDataSource homeViewModel) {
    instance.viewModel = homeViewModel;
  }
}

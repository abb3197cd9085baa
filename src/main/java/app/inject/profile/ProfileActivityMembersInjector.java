/*
 * Static field-injection helpers for LoginFragment: one stores a ProfileRepository in its
 * viewModel field, and the other stores AppPreferences in appPreferences.
 */
package app.inject.profile;

import com.ralnenor.simplycash.data.local.AppPreferences;

import dagger.MembersInjector;

public final class ProfileActivityMembersInjector {
  public static void injectRepository(LoginFragment instance, ProfileRepository repository) {
    instance.viewModel = repository;
  }

  public static void injectPreferences(LoginFragment instance, AppPreferences preferences) {
    instance.appPreferences = preferences;
  }
}

/*
 * Dagger Android subcomponent that injects a PersonalDetailsActivity and is created through its
 * nested abstract AndroidInjector.Builder subclass.
 */
package app.inject.personaldetails;

import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity;

import dagger.android.AndroidInjector;

public interface PersonalDetailsSubcomponent extends AndroidInjector<PersonalDetailsActivity> {
  public abstract static class PersonalDetailsSubcomponentBuilder extends AndroidInjector.Builder<PersonalDetailsActivity> {
  }
}

/*
 * Dagger Android subcomponent that injects an EditMobileNumberActivity and is created through its
 * nested abstract AndroidInjector.Builder subclass.
 */
package app.inject.editmobile;

import com.ralnenor.simplycash.screens.editProfile.EditAlternateNo.EditMobileNumberActivity;

import dagger.android.AndroidInjector;

public interface EditMobileNumberSubcomponent extends AndroidInjector<EditMobileNumberActivity> {
  public abstract static class EditMobileNumberSubcomponentBuilder extends AndroidInjector.Builder<EditMobileNumberActivity> {
  }
}

/*
 * Declares the Dagger Android injector subcomponent for EditProfileActivity and the abstract
 * builder used to create it.
 */
package app.editprofile.di;

import com.ralnenor.simplycash.screens.editProfile.EditProfileActivity;

import dagger.android.AndroidInjector;

public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
    abstract class EditProfileActivitySubcomponentBuilder extends AndroidInjector.Builder<EditProfileActivity> {}
}

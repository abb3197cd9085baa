/*
 * Declares the Dagger subcomponent that injects MyProfileActivity, plus the nested builder that
 * creates it.
 */
package app.di.profile;

import com.ralnenor.simplycash.screens.myProfile.MyProfileActivity;

import dagger.android.AndroidInjector;

public interface MyProfileActivitySubcomponent extends AndroidInjector<MyProfileActivity> {

    abstract class MyProfileActivityInjectorBuilder extends AndroidInjector.Builder<MyProfileActivity> {
    }
}

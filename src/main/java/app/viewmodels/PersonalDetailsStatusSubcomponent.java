/*
 * Dagger injector for PersonalDetailsStatusActivity: the inherited inject method fills the
 * activity's members, and the nested Builder, seeded with the activity, builds it.
 */
package app.viewmodels;

import com.ralnenor.simplycash.screens.personaldetails.personalDetailsStatusScreen.PersonalDetailsStatusActivity;

import dagger.android.AndroidInjector;

public interface PersonalDetailsStatusSubcomponent extends AndroidInjector<PersonalDetailsStatusActivity> {
    abstract class Builder extends AndroidInjector.Builder<PersonalDetailsStatusActivity> {}
}

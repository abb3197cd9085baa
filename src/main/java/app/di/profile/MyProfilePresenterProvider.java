/*
 * Obtains the profile screen's ProfileDataSource from MyProfileModule, given the activity and a
 * ViewModelProvider.Factory, and throws a NullPointerException if the module yields null.
 */
package app.di.profile;

import myprofile.ProfileDataSource;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.myProfile.MyProfileActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProfilePresenterProvider {
    public static ProfileDataSource provideMyProfileViewModel(MyProfileModule myProfileModule, MyProfileActivity myProfileActivity, ViewModelProvider.Factory factory) {
        return Preconditions.checkNotNull(myProfileModule.provideMyProfileViewModel(myProfileActivity, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}

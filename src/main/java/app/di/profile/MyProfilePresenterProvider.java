package app.di.profile;

import myprofile.ProfileDataSource;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.myProfile.MyProfileActivity;

import injection.DaggerFactory;
import injection.Preconditions2;

public final class MyProfilePresenterProvider implements DaggerFactory<ProfileDataSource> {
    public static ProfileDataSource provideMyProfileViewModel(MyProfileModule myProfileModule, MyProfileActivity myProfileActivity, ViewModelProvider.Factory factory) {
        // Produces the ProfileDataSource for MyProfileActivity from the given factory; a null from
        // MyProfileModule is not returned.
        return Preconditions2.checkNotNull(myProfileModule.provideMyProfileViewModel(myProfileActivity, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}

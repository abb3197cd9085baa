/*
 * Assigns a ProfileDataSource straight to MyProfileActivity's viewModel field, so that field must
 * be accessible from this package.
 */
package myprofile;

import com.ralnenor.simplycash.screens.myProfile.MyProfileActivity;

import dagger.MembersInjector;

public final class MyProfileMembersInjector {
    public static void injectDataSource(MyProfileActivity instance, ProfileDataSource viewModel) {
        instance.viewModel = viewModel;
    }
}

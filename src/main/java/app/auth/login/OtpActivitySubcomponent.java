/*
 * Declares the Dagger Android injector subcomponent for LoginFragment, with an abstract builder
 * that Dagger implements to create it.
 */
package app.auth.login;

import app.inject.profile.LoginFragment;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link LoginFragment}.
 */
public interface OtpActivitySubcomponent extends
    AndroidInjector<LoginFragment> {

  abstract class OtpActivitySubcomponentBuilder extends
      AndroidInjector.Builder<LoginFragment> {

  }
}

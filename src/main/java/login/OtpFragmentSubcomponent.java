package login;

import app.inject.profile.LoginFragment;
import dagger.android.AndroidInjector;

/**
 * Injector of LoginFragment, built by its builder in ActivityComponentImpl.
 */
public interface OtpFragmentSubcomponent extends AndroidInjector<LoginFragment> {
  abstract class Builder extends AndroidInjector.Builder<LoginFragment> {
  }
}

/*
 * Declares an injector for RegisterActivity, with an abstract builder type that creates it.
 */
package register;

import com.ralnenor.simplycash.screens.register.RegisterActivity;

import dagger.android.AndroidInjector;

public interface RegisterSubcomponent extends AndroidInjector<RegisterActivity> {
  abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
}

/*
 * Declares an injector for PelsaNoActivity, with an abstract builder type that creates it.
 */
package app.pelsano;

import com.ralnenor.simplycash.screens.bank.PelsaNo.PelsaNoActivity;

import dagger.android.AndroidInjector;

public interface PelsaNoSubcomponent extends AndroidInjector<PelsaNoActivity> {
  abstract class Builder extends AndroidInjector.Builder<PelsaNoActivity> {}
}

/*
 * Declares the Dagger injector that fills ActiveLoanActivity's injected members. Its nested
 * Builder creates each injector.
 */
package app.di;

import com.ralnenor.simplycash.screens.activeLoan.ActiveLoanActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of ActiveLoanActivity, built by ActivityComponentImpl.ActiveLoanSubcomponentBuilder.
 */
public interface ActiveLoanSubcomponent
    extends AndroidInjector<ActiveLoanActivity> {
  abstract class Builder extends AndroidInjector.Builder<ActiveLoanActivity> {
  }
}

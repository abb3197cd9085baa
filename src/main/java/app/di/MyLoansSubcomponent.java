/*
 * Declares the Dagger injector for MyLoansActivity. Its nested Builder is what produces each
 * injector.
 */
package app.di;

import com.ralnenor.simplycash.screens.myLoans.MyLoansActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of MyLoansActivity, built by ActivityComponentImpl.MyLoansSubcomponentBuilder.
 */
public interface MyLoansSubcomponent
    extends AndroidInjector<MyLoansActivity> {
  abstract class Builder extends AndroidInjector.Builder<MyLoansActivity> {
  }
}

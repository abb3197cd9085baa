/*
 * Declares the Dagger injector for LoanApprovedDetailsActivity's members. Dagger generates the
 * concrete form of its abstract nested Builder.
 */
package app.di;

import com.ralnenor.simplycash.screens.loanApprovedDetails.LoanApprovedDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of LoanApprovedDetailsActivity, built by ActivityComponentImpl.LoanApprovedDetailsSubcomponentBuilder.
 */
public interface LoanApprovedDetailsSubcomponent
    extends AndroidInjector<LoanApprovedDetailsActivity> {
  abstract class Builder extends AndroidInjector.Builder<LoanApprovedDetailsActivity> {
  }
}

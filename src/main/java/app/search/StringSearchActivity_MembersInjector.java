/*
 * Injects a BankBranchSource into StringSearchActivity's viewModel field by plain assignment, with
 * no null check.
 */
package app.search;

import com.ralnenor.simplycash.screens.search.string.StringSearchActivity;

import dagger.MembersInjector;

public final class StringSearchActivity_MembersInjector {
  public static void injectPresenter(StringSearchActivity instance,
      BankBranchSource presenter) {
    instance.viewModel = presenter;
  }
}

package app.otherdetails.di;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsActivity;

import dagger.MembersInjector;

/**
 * Each method sets one activity field directly. appPreferences, preferences and viewModel must
 * stay accessible from this package and keep these names.
 */
public final class OtherDetailsInjector {
   public static void injectAppPreferences(OtherDetailsActivity instance, AppPreferences appPreferences) {
      instance.appPreferences = appPreferences;
   }

   public static void injectLoanPreferences(OtherDetailsActivity instance, LoanPreferences loanPreferences) {
      instance.preferences = loanPreferences;
   }

   public static void injectViewModel(OtherDetailsActivity instance, OtherDetailsViewModel viewModel) {
      instance.viewModel = viewModel;
   }
}

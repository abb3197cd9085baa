/*
 * Provides BankBranchSource for StringSearchActivity through StringSearchModule.provideViewModel,
 * given the activity and a factory.
 */
package stringsearch;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.search.string.StringSearchActivity;

import app.search.BankBranchSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringSearchPresenterFactory {
  public static BankBranchSource provideStringSearchPresenter(StringSearchModule instance,
      StringSearchActivity activity, ViewModelProvider.Factory providerFactory) {
    // A null from the module throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, providerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package stringsearch;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.search.string.StringSearchActivity;

import app.search.BankBranchSource;

import xn.c_2;
import xn.f_2;

public final class StringSearchPresenterFactory implements c_2<BankBranchSource> {
  /**
   * Gives a BankBranchSource from the module's provideViewModel. No caching, so every call reaches
   * the module.
   */
  public static BankBranchSource provideStringSearchPresenter(StringSearchModule instance,
      StringSearchActivity activity, ViewModelProvider.Factory providerFactory) {
    return f_2.b(instance.provideViewModel(activity, providerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

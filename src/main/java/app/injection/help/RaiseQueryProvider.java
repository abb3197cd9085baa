/*
 * Obtains the RaiseQueryViewModel for a RaiseQueryActivity from RaiseQueryViewModelFactory,
 * passing the activity and the supplied ViewModelProvider.Factory, and throws a
 * NullPointerException if the factory returns null.
 */
package app.injection.help;

import androidx.lifecycle.ViewModelProvider;

import app.support.RaiseQueryViewModel;
import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RaiseQueryProvider {
  public static RaiseQueryViewModel provideRaiseQuery(
      RaiseQueryViewModelFactory raiseQueryViewModelFactory, RaiseQueryActivity target, ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNull(raiseQueryViewModelFactory.provideRaiseQueryViewModel(target, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Static provider returning the VirtualIdApi view model that the module builds from the activity
 * and a ViewModelProvider.Factory.
 */
package app.di.virtualid;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.virtualId.VirtualIdActivity;

import app.injection.virtualid.VirtualIdApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link VirtualIdApi} built by {@link VirtualIdModule}.
 */
public final class VirtualIdPresenterFactory {
  public static VirtualIdApi providePresenter(VirtualIdModule module,
      VirtualIdActivity activity, ViewModelProvider.Factory factory) {
    // A null result from the module raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(module.provideVirtualIdViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.di.virtualid;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.virtualId.VirtualIdActivity;

import app.injection.virtualid.VirtualIdApi;

import xn.c_2;
import xn.f_2;

/**
 * Provides the {@link VirtualIdApi} built by {@link VirtualIdModule}.
 */
public final class VirtualIdPresenterFactory implements c_2<VirtualIdApi> {
  /**
   * Static, so callers need no instance. The VirtualIdApi returned is the view model the module
   * builds for this activity.
   */
  public static VirtualIdApi providePresenter(VirtualIdModule module,
      VirtualIdActivity activity, ViewModelProvider.Factory factory) {
    return f_2.b(module.provideVirtualIdViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

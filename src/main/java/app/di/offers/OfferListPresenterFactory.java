package app.di.offers;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity;

import app.telnonix.TelnoNixApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link TelnoNixApi} built by {@link OfferListModule}.
 */
public final class OfferListPresenterFactory {
  /**
   * Static, so callers need no instance. The TelnoNixApi returned is the view model the module
   * builds for this activity.
   */
  public static TelnoNixApi providePresenter(OfferListModule module,
      OfferListActivity activity, ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNull(module.provideOfferListViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

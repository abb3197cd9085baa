/*
 * Static provider that asks GarreMexESignViewModelModule to build the ClickWrapESignViewModel for
 * a GarreMexESignActivity from the given ViewModelProvider.Factory.
 */
package app.garremex;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity;

import viewmodel.ClickWrapESignViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GarreMexESignPresenterFactory {
    public static ClickWrapESignViewModel provideGarreMexESignPresenter(
            GarreMexESignViewModelModule instance, GarreMexESignActivity activity, ViewModelProvider.Factory viewModelFactory) {
        // A null result throws NullPointerException with this message rather than being injected.
        return Preconditions.checkNotNull(instance.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}

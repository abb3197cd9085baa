package app.garremex;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity;

import esign.ClickWrapESignViewModel;

import xn.c_2;
import xn.f_2;

/**
 * Static entry point that delegates entirely to the module instance.
 */
public final class GarreMexESignPresenterFactory implements c_2<ClickWrapESignViewModel> {
    public static ClickWrapESignViewModel provideGarreMexESignPresenter(
            GarreMexESignViewModelModule instance, GarreMexESignActivity activity, ViewModelProvider.Factory viewModelFactory) {
        // The activity and factory are passed to createViewModel unchanged.
        return f_2.b(instance.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package app.welsavia;

import androidx.lifecycle.ViewModelProvider;

import identity.terms.IdentityDataSource;

import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity;

import xn.c_2;
import xn.f_2;

/**
 * The provided type is IdentityDataSource, although the module method is createViewModel.
 */
public final class WelsaViaPresenterFactory implements c_2<IdentityDataSource> {
    public static IdentityDataSource provideWelsaViaPresenter(
            WelsaViaViewModelModule instance, WelsaViaActivity activity, ViewModelProvider.Factory viewModelFactory) {
        // The activity and factory are passed through unchanged.
        return f_2.b(instance.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}

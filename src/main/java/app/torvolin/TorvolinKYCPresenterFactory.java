/*
 * Obtains the TorvolinKYCViewModelBase for an InitTorvolinKYCActivity from
 * TorvolinViewModelProvider.createTorvolinViewModel, passing the activity and a
 * ViewModelProvider.Factory.
 */
package app.torvolin;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.TorvolinKYCViewModelBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TorvolinKYCPresenterFactory {

    public static TorvolinKYCViewModelBase provideTorvolinKYCPresenter(TorvolinViewModelProvider module,
                                                                           InitTorvolinKYCActivity activity,
                                                                           ViewModelProvider.Factory viewModelFactory) {
        // If createTorvolinViewModel returns null, checkNotNull throws a NullPointerException with
        // this message rather than injecting null.
        return Preconditions.checkNotNull(module.createTorvolinViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");

    }
}

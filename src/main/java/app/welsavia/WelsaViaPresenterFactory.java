/*
 * Static provider that asks WelsaViaViewModelModule to build the IdentityDataSource for a
 * WelsaViaActivity from the given factory.
 */
package app.welsavia;

import androidx.lifecycle.ViewModelProvider;

import identity.terms.IdentityDataSource;

import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelsaViaPresenterFactory {
    public static IdentityDataSource provideWelsaViaPresenter(
            WelsaViaViewModelModule instance, WelsaViaActivity activity, ViewModelProvider.Factory viewModelFactory) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}

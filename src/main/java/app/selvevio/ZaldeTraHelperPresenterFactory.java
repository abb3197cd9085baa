/*
 * Obtains the ZaldeTraHelperViewModel for a ZaldeTraHelperActivity from
 * ZaldeTraModule.provideViewModel, passing the activity and a ViewModelProvider.Factory.
 */
package app.selvevio;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity;

import app.zaldetra.ZaldeTraHelperViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZaldeTraHelperPresenterFactory {

    public static ZaldeTraHelperViewModel provideZaldeTraHelperPresenter(ZaldeTraModule module,
                                                                               ZaldeTraHelperActivity activity,
                                                                               ViewModelProvider.Factory viewModelFactory) {
        // A null from the module throws a NullPointerException with this message, so a null never
        // reaches the activity.
        return Preconditions.checkNotNull(module.provideViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");

    }
}

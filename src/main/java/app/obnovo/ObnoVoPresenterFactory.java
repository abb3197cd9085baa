/*
 * Obtains the LoanConfirmViewModel for an ObnoVoActivity from
 * ObnoVoViewModelProvider.createObnoVoViewModel, passing the activity and a
 * ViewModelProvider.Factory.
 */
package app.obnovo;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.obnoVo.ObnoVoActivity;

import app.feedback.LoanConfirmViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObnoVoPresenterFactory {

    public static LoanConfirmViewModel provideObnoVoPresenter(ObnoVoViewModelProvider module,
                                                                        ObnoVoActivity activity,
                                                                        ViewModelProvider.Factory viewModelFactory) {
        // A null from the module throws a NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(module.createObnoVoViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");

    }
}

package app.obnovo;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.obnoVo.ObnoVoActivity;

import app.feedback.LoanConfirmViewModel;

import provision.DaggerFactory;
import provision.Preconditions2;

public final class ObnoVoPresenterFactory implements DaggerFactory<LoanConfirmViewModel> {

    public static LoanConfirmViewModel provideObnoVoPresenter(ObnoVoViewModelProvider module,
                                                                        ObnoVoActivity instance,
                                                                        ViewModelProvider.Factory instance2) {
        return Preconditions2.checkNotNull(module.createObnoVoViewModel(instance, instance2), "Cannot return null from a non-@Nullable @Provides method");

    }
}

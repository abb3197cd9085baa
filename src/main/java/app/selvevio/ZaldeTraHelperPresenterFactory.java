package app.selvevio;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity;

import app.zaldetra.ZaldeTraHelperViewModel;

import provision.DaggerFactory;
import provision.Preconditions2;

public final class ZaldeTraHelperPresenterFactory implements DaggerFactory<ZaldeTraHelperViewModel> {

    public static ZaldeTraHelperViewModel provideZaldeTraHelperPresenter(ZaldeTraModule module,
                                                                               ZaldeTraHelperActivity instance,
                                                                               ViewModelProvider.Factory instance2) {
        return Preconditions2.checkNotNull(module.provideViewModel(instance, instance2), "Cannot return null from a non-@Nullable @Provides method");

    }
}

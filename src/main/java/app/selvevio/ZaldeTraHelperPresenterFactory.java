package app.selvevio;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity;

import app.zaldetra.ZaldeTraHelperViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZaldeTraHelperPresenterFactory {

    public static ZaldeTraHelperViewModel provideZaldeTraHelperPresenter(ZaldeTraModule module,
                                                                               ZaldeTraHelperActivity instance,
                                                                               ViewModelProvider.Factory instance2) {
        return Preconditions.checkNotNull(module.provideViewModel(instance, instance2), "Cannot return null from a non-@Nullable @Provides method");

    }
}

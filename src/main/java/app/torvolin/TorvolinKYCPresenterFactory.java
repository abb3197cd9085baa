package app.torvolin;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.TorvolinKYCViewModelBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TorvolinKYCPresenterFactory {

    public static TorvolinKYCViewModelBase provideTorvolinKYCPresenter(TorvolinViewModelProvider module,
                                                                           InitTorvolinKYCActivity instance,
                                                                           ViewModelProvider.Factory instance2) {
        return Preconditions.checkNotNull(module.createTorvolinViewModel(instance, instance2), "Cannot return null from a non-@Nullable @Provides method");

    }
}

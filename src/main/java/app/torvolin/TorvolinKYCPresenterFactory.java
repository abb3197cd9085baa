package app.torvolin;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.TorvolinKYCViewModelBase;

import provision.DaggerFactory;
import provision.Preconditions2;

public final class TorvolinKYCPresenterFactory implements DaggerFactory<TorvolinKYCViewModelBase> {

    public static TorvolinKYCViewModelBase provideTorvolinKYCPresenter(TorvolinViewModelProvider module,
                                                                           InitTorvolinKYCActivity instance,
                                                                           ViewModelProvider.Factory instance2) {
        return Preconditions2.checkNotNull(module.createTorvolinViewModel(instance, instance2), "Cannot return null from a non-@Nullable @Provides method");

    }
}

package app.torvolin;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity;

import dagger.android.AndroidInjector;

public interface TorvolinKYCSubcomponent extends AndroidInjector<InitTorvolinKYCActivity> {

    /**
     * The builder receives the InitTorvolinKYCActivity being injected, so bindings can use it.
     */
    abstract class TorvolinKYCSubcomponentBuilder extends AndroidInjector.Builder<InitTorvolinKYCActivity> {}

}

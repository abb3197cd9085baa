package app.welsavia;

import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for WelsaViaActivity; Dagger implements the abstract Builder.
 */
public interface WelsaViaActivitySubcomponent extends AndroidInjector<WelsaViaActivity> {
    abstract class Builder extends AndroidInjector.Builder<WelsaViaActivity> {
    }
}

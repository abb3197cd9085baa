package app.garremex;

import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for GarreMexESignActivity; Dagger implements the abstract Builder.
 */
public interface GarreMexESignActivitySubcomponent extends AndroidInjector<GarreMexESignActivity> {
    abstract class Builder extends AndroidInjector.Builder<GarreMexESignActivity> {
    }
}

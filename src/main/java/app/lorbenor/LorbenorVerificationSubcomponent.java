/*
 * Declares a dagger.android injector for LorbenorVerificationActivity, whose inject method fills
 * that activity's injected members; the nested Builder produces it.
 */
package app.lorbenor;

import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorVerificationActivity;

import dagger.android.AndroidInjector;

public interface LorbenorVerificationSubcomponent extends AndroidInjector<LorbenorVerificationActivity> {
    /**
     * Builder for injecting a LorbenorVerificationActivity through dagger.android's AndroidInjector.
     */
    public static abstract class Builder extends AndroidInjector.Builder<LorbenorVerificationActivity> {}
}

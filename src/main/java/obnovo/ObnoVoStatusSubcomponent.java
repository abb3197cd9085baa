/*
 * Dagger-android injector for ObnoVoStatusActivity; its abstract Builder extends
 * AndroidInjector.Builder for Dagger to implement.
 */
package obnovo;

import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity;

import dagger.android.AndroidInjector;

public interface ObnoVoStatusSubcomponent extends AndroidInjector<ObnoVoStatusActivity> {

    abstract class Builder extends AndroidInjector.Builder<ObnoVoStatusActivity> {
    }

}

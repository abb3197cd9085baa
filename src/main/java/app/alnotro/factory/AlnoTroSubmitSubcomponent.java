/*
 * Declares an AndroidInjector for AlnoTroSubmitActivity; the empty nested builder adds nothing
 * beyond AndroidInjector.Builder's own seed-and-build steps.
 */
package app.alnotro.factory;

import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity;

import dagger.android.AndroidInjector;

public interface AlnoTroSubmitSubcomponent extends AndroidInjector<AlnoTroSubmitActivity> {
    abstract class SubcomponentBuilder extends AndroidInjector.Builder<AlnoTroSubmitActivity> {

    }
}

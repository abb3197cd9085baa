/*
 * Dagger-android injector for IfscActivity, with an abstract Builder that extends
 * AndroidInjector.Builder for Dagger to implement.
 */
package ifsc2;

import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity;

import dagger.android.AndroidInjector;

public interface IfscActivitySubcomponent extends AndroidInjector<IfscActivity> {
    abstract class Builder extends AndroidInjector.Builder<IfscActivity> {
    }
}

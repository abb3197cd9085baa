/*
 * Dagger AndroidInjector for RaiseQueryActivity, whose nested abstract Builder builds injectors
 * for that same activity type.
 */
package app.injection.help;

import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity;

import dagger.android.AndroidInjector;

public interface RaiseQuerySubcomponent extends AndroidInjector<RaiseQueryActivity> {

    public abstract class Builder extends
            AndroidInjector.Builder<RaiseQueryActivity> {
    }
}

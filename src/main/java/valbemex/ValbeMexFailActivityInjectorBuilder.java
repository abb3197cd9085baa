package valbemex;

import com.ralnenor.simplycash.screens.valbeMex.verification.fail.ValbeMexFailActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the ValbeMexFailActivity injector, as the root component's provider map hands it out.
 */
public abstract class ValbeMexFailActivityInjectorBuilder extends AndroidInjector.Builder<ValbeMexFailActivity> {
}

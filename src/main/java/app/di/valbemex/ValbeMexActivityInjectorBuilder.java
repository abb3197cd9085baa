package app.di.valbemex;

import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the ValbeMexActivity injector, as the root component's provider map hands it out.
 */
public abstract class ValbeMexActivityInjectorBuilder extends AndroidInjector.Builder<ValbeMexActivity> {
}

package app.valbemex.di;

import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the ValbeMexAllowedActivity injector, as the root component's provider map hands it out.
 */
public abstract class ValbeMexAllowedActivityInjectorBuilder extends AndroidInjector.Builder<ValbeMexAllowedActivity> {
}

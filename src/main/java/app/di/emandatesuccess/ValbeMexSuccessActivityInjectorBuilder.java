package app.di.emandatesuccess;

import com.ralnenor.simplycash.screens.valbeMex.verification.success.ValbeMexSuccessActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the ValbeMexSuccessActivity injector, as the root component's provider map hands it out.
 */
public abstract class ValbeMexSuccessActivityInjectorBuilder extends AndroidInjector.Builder<ValbeMexSuccessActivity> {
}

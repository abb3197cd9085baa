package app.emandateretry;

import com.ralnenor.simplycash.screens.valbeMex.valbemexRetry.ValbemexRetryActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the ValbemexRetryActivity injector, as the root component's provider map hands it out.
 */
public abstract class ValbemexRetryActivityInjectorBuilder extends AndroidInjector.Builder<ValbemexRetryActivity> {
}

package callebex;

import com.ralnenor.simplycash.screens.calleBex.AadharVerificationActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the AadharVerificationActivity injector, as the root component's provider map hands it out.
 */
public abstract class AadharVerificationActivityInjectorBuilder extends AndroidInjector.Builder<AadharVerificationActivity> {
}

package app.belvivel;

import com.ralnenor.simplycash.screens.belviVelStatus.BelviVelSubmitStatusActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the BelviVelSubmitStatusActivity injector, as the root component's provider map hands it out.
 */
public abstract class BelviVelSubmitStatusActivityInjectorBuilder extends AndroidInjector.Builder<BelviVelSubmitStatusActivity> {
}

package emandatepoll;

import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the ValbemexManualDecisionPollActivity injector, as the root component's provider map hands it out.
 */
public abstract class ValbemexManualDecisionPollActivityInjectorBuilder extends AndroidInjector.Builder<ValbemexManualDecisionPollActivity> {
}

package emandatepolldi;

import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of ValbemexManualDecisionPollActivity, built by its builder in ActivityComponentImpl.
 */
public interface ValbemexManualDecisionPollActivitySubcomponent extends AndroidInjector<ValbemexManualDecisionPollActivity> {
  abstract class Builder extends AndroidInjector.Builder<ValbemexManualDecisionPollActivity> {
  }
}

/*
 * Declares the injector for ValbemexManualDecisionPollActivity, together with a nested Builder
 * that only extends the builder from emandatepoll and adds nothing.
 */
package emandatepolldi;

import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity;
import dagger.android.AndroidInjector;
import emandatepoll.ValbemexManualDecisionPollActivityInjectorBuilder;

/**
 * Injector of ValbemexManualDecisionPollActivity, built by its builder in ActivityComponentImpl.
 */
public interface ValbemexManualDecisionPollActivitySubcomponent extends AndroidInjector<ValbemexManualDecisionPollActivity> {
  abstract class Builder extends ValbemexManualDecisionPollActivityInjectorBuilder {
  }
}

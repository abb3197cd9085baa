package belvivel;

import com.ralnenor.simplycash.screens.belviVelStatus.BelviVelSubmitStatusActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of BelviVelSubmitStatusActivity, built by its builder in ActivityComponentImpl.
 */
public interface BelviVelSubmitStatusActivitySubcomponent extends AndroidInjector<BelviVelSubmitStatusActivity> {
  abstract class BelviVelSubmitStatusActivityInjectorBuilder extends app.belvivel.BelviVelSubmitStatusActivityInjectorBuilder {
  }
}

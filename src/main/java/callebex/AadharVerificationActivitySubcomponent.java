package callebex;

import com.ralnenor.simplycash.screens.calleBex.AadharVerificationActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of AadharVerificationActivity, built by its builder in ActivityComponentImpl.
 */
public interface AadharVerificationActivitySubcomponent extends AndroidInjector<AadharVerificationActivity> {
  abstract class AadharVerificationActivityInjectorBuilder extends callebex.AadharVerificationActivityInjectorBuilder {
  }
}

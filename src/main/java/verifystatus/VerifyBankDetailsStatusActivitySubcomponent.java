/*
 * Subcomponent type that injects VerifyBankDetailsStatusActivity; as an AndroidInjector, it fills
 * that activity's members through inject.
 */
package verifystatus;

import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of VerifyBankDetailsStatusActivity, built by its builder in ActivityComponentImpl.
 */
public interface VerifyBankDetailsStatusActivitySubcomponent extends AndroidInjector<VerifyBankDetailsStatusActivity> {
  /**
   * Builder for this injector, which inherits all of its building behaviour from the
   * app.verifybankstatus builder it extends.
   */
  abstract class VerifyBankDetailsStatusActivityInjectorBuilder extends app.verifybankstatus.VerifyBankDetailsStatusActivityInjectorBuilder {
  }
}

package app.verifybankstatus;

import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the VerifyBankDetailsStatusActivity injector, as the root component's provider map hands it out.
 */
public abstract class VerifyBankDetailsStatusActivityInjectorBuilder extends AndroidInjector.Builder<VerifyBankDetailsStatusActivity> {
}

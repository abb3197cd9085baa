package syvotra;

import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the BankVerificationSuccessActivity injector, as the root component's provider map hands it out.
 */
public abstract class BankVerificationSuccessActivityInjectorBuilder extends AndroidInjector.Builder<BankVerificationSuccessActivity> {
}

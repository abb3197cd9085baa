package app.kyc.di;

import com.ralnenor.simplycash.screens.kycProcess.init_kyc.KYCInstruction.KycInstructionActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the KycInstructionActivity injector, as the root component's provider map hands it out.
 */
public abstract class KycInstructionActivityInjectorBuilder extends AndroidInjector.Builder<KycInstructionActivity> {
}

package kycinstruction;

import com.ralnenor.simplycash.screens.kycProcess.init_kyc.KYCInstruction.KycInstructionActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of KycInstructionActivity, built by its builder in ActivityComponentImpl.
 */
public interface KycInstructionActivitySubcomponent extends AndroidInjector<KycInstructionActivity> {}

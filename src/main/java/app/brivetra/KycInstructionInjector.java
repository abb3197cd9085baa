/*
 * Static helpers that write dependencies straight into KycInstructionActivity fields: one stores a
 * KycRepository as its viewModel, the other stores its AppPreferences.
 */
package app.brivetra;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.KYCInstruction.KycInstructionActivity;

import dagger.MembersInjector;

public final class KycInstructionInjector {
    public static void injectRepository(KycInstructionActivity activity, KycRepository source) {
        activity.viewModel = source;
    }

    public static void injectPreferences(KycInstructionActivity activity, AppPreferences appPreferences) {
        activity.appPreferences = appPreferences;
    }
}

/*
 * Dagger injector for VoterIdActivity: the inherited inject method fills its members, and the
 * nested Builder, seeded with the activity, builds it.
 */
package voterid;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.VoterId.VoterIdActivity;

import dagger.android.AndroidInjector;

public interface VoterIdSubcomponent extends AndroidInjector<VoterIdActivity> {
    abstract class Builder extends AndroidInjector.Builder<VoterIdActivity> {}
}

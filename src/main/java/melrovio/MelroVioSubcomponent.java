/*
 * Dagger injector for BankAccountDetailsPollingActivity: the inherited inject method fills its
 * members, and the nested Builder, seeded with the activity, builds it.
 */
package melrovio;

import com.ralnenor.simplycash.screens.bankdetails.polling.activities.BankAccountDetailsPollingActivity;

import dagger.android.AndroidInjector;

public interface MelroVioSubcomponent extends AndroidInjector<BankAccountDetailsPollingActivity> {
    abstract class Builder extends AndroidInjector.Builder<BankAccountDetailsPollingActivity> {}
}

/*
 * Asks MelroVioModule to create the MelroVioViewModel for a BankAccountDetailsPollingActivity from
 * the supplied factory; a null result throws a NullPointerException rather than being returned.
 */
package melrovio;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bankdetails.polling.activities.BankAccountDetailsPollingActivity;

import app.bankdetails.MelroVioViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MelroVioViewModelProvider {
    public static MelroVioViewModel provideViewModel(MelroVioModule module, BankAccountDetailsPollingActivity context, ViewModelProvider.Factory saverFactory) {
        return Preconditions.checkNotNull(module.createViewModel(context, saverFactory),"Cannot return null from a non-@Nullable @Provides method");
    }
}

package app.lorbenor;

import androidx.lifecycle.b0_2;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import xn.f_2;

public final class BankViewModelProviderFactory implements xn.c_2<b0_2.b_2> {
    /**
     * Arguments go to module.createFactory by position, in the same order as declared here.
     */
    public static b0_2.b_2 provideBankViewModel(LorbenorViewModelModule module, RemoteRepository remoteRepository, LoanRepository loanRepository, LoanPreferences loanPreferences, AppPreferences appPreferences, LocationPreferences locationPreferences, UserPreferences userPreferences) {
        // The result goes through f_2.b with a message stating a @Provides method may not return
        // null.
        return f_2.b(module.createFactory(remoteRepository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}

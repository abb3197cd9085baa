package app.alnotro.factory;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import xn.c_2;
import xn.f_2;

public final class AlnoTroViewModelFactoryProvider implements c_2<ViewModelProvider.Factory> {
    public static ViewModelProvider.Factory provide(AlnoTroViewModels module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
        return f_2.b(module.createViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}

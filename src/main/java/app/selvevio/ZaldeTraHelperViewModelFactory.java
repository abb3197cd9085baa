package app.selvevio;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZaldeTraHelperViewModelFactory {

    /**
     * Produces the ViewModelProvider.Factory type that provideZaldeTraHelperPresenter takes as
     * its third argument. The four dependencies are passed to createFactory in the order received,
     * so keep both lists aligned.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(ZaldeTraModule module,
                                                                    LoanRepository loanRepository,
                                                                    RemoteRepository repository,
                                                                    AppPreferences appPreferences,
                                                                    LocationPreferences locationPreferences) {
        return Preconditions.checkNotNull(module.createFactory(loanRepository, repository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }

}

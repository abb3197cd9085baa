/*
 * Provides the bank screen's ViewModelProvider.Factory by calling AppModule.bankViewModel with the
 * remote repository and both preference stores, then rejecting a null result with checkNotNull,
 * which throws a NullPointerException carrying the given message.
 */
package app.modules;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankModuleFactory {
    public static ViewModelProvider.Factory provideBankViewModelFactory(
            AppModule module, RemoteRepository repository, AppPreferences preferences, LocationPreferences locationPreferences) {
        return Preconditions.checkNotNull(
                module.bankViewModel(repository, preferences, locationPreferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

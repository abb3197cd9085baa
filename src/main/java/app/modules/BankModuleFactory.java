package app.modules;

import androidx.lifecycle.b0_2;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import app.internal.DaggerFactory;
import app.internal.Preconditions2;

public final class BankModuleFactory implements DaggerFactory<b0_2.b_2> {
    /**
     * Delegates to the module; a null from bankViewModel is rejected with the message, since the
     * method is not nullable.
     */
    public static b0_2.b_2 provideBankViewModelFactory(
            AppModule module, RemoteRepository repository, AppPreferences preferences, LocationPreferences locationPreferences) {
        return Preconditions2.checkNotNull(
                module.bankViewModel(repository, preferences, locationPreferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

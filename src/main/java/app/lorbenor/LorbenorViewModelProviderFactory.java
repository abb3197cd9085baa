package app.lorbenor;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorProcessViewModel;
import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorVerificationActivity;

import dagger.internal.Preconditions;

public final class LorbenorViewModelProviderFactory {
    /**
     * Takes a ViewModelProvider.Factory factory, the type provideBankViewModel returns, plus the activity to get
     * the view model.
     */
    public static LorbenorProcessViewModel provideLorbenorViewModel(LorbenorViewModelModule module, LorbenorVerificationActivity activity, ViewModelProvider.Factory factory) {
        return Preconditions.checkNotNull(module.getLorbenorViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}

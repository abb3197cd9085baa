package app.lorbenor;

import androidx.lifecycle.b0_2;

import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorProcessViewModel;
import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorVerificationActivity;

import xn.f_2;

public final class LorbenorViewModelProviderFactory implements xn.c_2<LorbenorProcessViewModel> {
    /**
     * Takes a b0_2.b_2 factory, the type provideBankViewModel returns, plus the activity to get
     * the view model.
     */
    public static LorbenorProcessViewModel provideLorbenorViewModel(LorbenorViewModelModule module, LorbenorVerificationActivity activity, b0_2.b_2 factory) {
        return f_2.b(module.getLorbenorViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}

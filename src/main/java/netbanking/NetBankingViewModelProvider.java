/*
 * Fetches the NetBankingViewModel for a NetBankingActivity through NetBankingModule.
 */
package netbanking;

import androidx.lifecycle.ViewModelProvider;
import app.di2.NetBankingModule;
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingActivity;
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingViewModel;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideNetBankingViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class NetBankingViewModelProvider {
  /**
   * Takes the factory from NetBankingViewModelFactoryProvider, so that provider runs first.
   */
  public static NetBankingViewModel providePresenter(NetBankingModule module, NetBankingActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null from the module throws NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideNetBankingViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

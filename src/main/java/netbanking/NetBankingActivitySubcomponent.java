package netbanking;

import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of NetBankingActivity, built by its builder in ActivityComponentImpl.
 */
public interface NetBankingActivitySubcomponent extends AndroidInjector<NetBankingActivity> {
  abstract class Builder extends AndroidInjector.Builder<NetBankingActivity> {
  }
}

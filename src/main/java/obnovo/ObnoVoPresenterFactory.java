package obnovo;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity;

import app.loanprocess.confirmation.ObnoVoStatus;

import xn.c_2;
import xn.f_2;

public final class ObnoVoPresenterFactory implements c_2<ObnoVoStatus> {
  /**
   * Returns whatever provideViewModel gives for this activity and factory. Nothing is cached, so
   * every call reaches the module.
   */
  public static ObnoVoStatus provideObnoVoPresenter(
      ObnoVoStatusModule instance, ObnoVoStatusActivity activity,
      ViewModelProvider.Factory providerFactory) {
    return f_2.b(instance.provideViewModel(activity, providerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

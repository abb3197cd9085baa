package emandateverification;

import app.verification2.ValbeMexFailContract;
import com.ralnenor.simplycash.screens.valbeMex.verification.fail.ValbeMexFailActivity;

/**
 * Sets the injected members of ValbeMexFailActivity; ActivityComponentImpl calls these one by one.
 */
public final class ValbeMexFailActivity_MembersInjector {
  public static void injectContract(ValbeMexFailActivity instance, ValbeMexFailContract viewModel) {
    instance.viewModel = viewModel;
  }
}

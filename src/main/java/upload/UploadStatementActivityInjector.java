package upload;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bank.UploadStatement.UploadStatementActivity;

/**
 * Sets the injected members of UploadStatementActivity; ActivityComponentImpl calls these one by one.
 */
public final class UploadStatementActivityInjector {
  public static void injectAppPreferences(UploadStatementActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectViewModel(UploadStatementActivity instance, BankStatementUploader viewModel) {
    instance.viewModel = viewModel;
  }
}

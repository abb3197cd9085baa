package uploadstatement;

import androidx.lifecycle.ViewModelProvider;
import app.di5.SessionModule;
import com.ralnenor.simplycash.screens.bank.UploadStatement.UploadStatementActivity;
import dagger.internal.Preconditions;
import upload.BankStatementUploader;

/**
 * Hands the module's provideUploadViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class UploadStatementViewModelProvider {
  public static BankStatementUploader providePresenter(SessionModule module, UploadStatementActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.provideUploadViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

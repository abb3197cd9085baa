/*
 * Static provider that asks the session module for the upload view model of an activity, built
 * from the given view-model factory.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bank.UploadStatement.UploadStatementActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import upload.BankStatementUploader;

public final class UploadStatementModuleFactory {
  public static BankStatementUploader provideViewModel(
      SessionModule sessionModule, UploadStatementActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so null is never injected.
    return Preconditions.checkNotNull(sessionModule.provideUploadViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

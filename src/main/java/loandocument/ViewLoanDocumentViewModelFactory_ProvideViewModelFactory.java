/*
 * Fetches the DocumentViewModel for ViewLoanDocumentActivity through the
 * ViewLoanDocumentViewModelFactory module.
 */
package loandocument;

import androidx.lifecycle.ViewModelProvider;
import app.document.DocumentViewModel;
import app.viewmodel.loandocument.ViewLoanDocumentViewModelFactory;
import com.ralnenor.simplycash.screens.activeLoan.ViewLoanDocument.ViewLoanDocumentActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ViewLoanDocumentViewModelFactory_ProvideViewModelFactory {
  /**
   * Takes the factory produced by proxyProvideFactory, so that call has to come first.
   */
  public static DocumentViewModel proxyProvideViewModel(ViewLoanDocumentViewModelFactory module, ViewLoanDocumentActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null from provideViewModel throws NullPointerException; any other result is returned as
    // is.
    return Preconditions.checkNotNull(module.provideViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

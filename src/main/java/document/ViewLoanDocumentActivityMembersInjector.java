package document;

import app.document.DocumentViewModel;
import com.ralnenor.simplycash.screens.activeLoan.ViewLoanDocument.ViewLoanDocumentActivity;

/**
 * Sets the injected members of ViewLoanDocumentActivity; ActivityComponentImpl calls these one by one.
 */
public final class ViewLoanDocumentActivityMembersInjector {
  public static void injectViewModel(ViewLoanDocumentActivity instance, DocumentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

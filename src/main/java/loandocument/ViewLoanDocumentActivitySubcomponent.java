package loandocument;

import com.ralnenor.simplycash.screens.activeLoan.ViewLoanDocument.ViewLoanDocumentActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of ViewLoanDocumentActivity, built by its builder in ActivityComponentImpl.
 */
public interface ViewLoanDocumentActivitySubcomponent extends AndroidInjector<ViewLoanDocumentActivity> {
  abstract class Builder extends AndroidInjector.Builder<ViewLoanDocumentActivity> {
  }
}

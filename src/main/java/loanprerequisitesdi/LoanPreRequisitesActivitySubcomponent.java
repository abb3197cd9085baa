/*
 * Lets LoanPreRequisitesActivity be injected through an AndroidInjector built by the nested
 * Builder.
 */
package loanprerequisitesdi;

import app.loanprerequisites.LoanPreRequisitesActivityInjectorBuilder;
import com.ralnenor.simplycash.screens.loanPreRequisites.LoanPreRequisitesActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of LoanPreRequisitesActivity, built by its builder in ActivityComponentImpl.
 */
public interface LoanPreRequisitesActivitySubcomponent extends AndroidInjector<LoanPreRequisitesActivity> {
  /**
   * All behaviour comes from LoanPreRequisitesActivityInjectorBuilder; this class adds nothing.
   */
  abstract class Builder extends LoanPreRequisitesActivityInjectorBuilder {
  }
}

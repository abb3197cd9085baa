package app.loanprerequisites;

import com.ralnenor.simplycash.screens.loanPreRequisites.LoanPreRequisitesActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the LoanPreRequisitesActivity injector, as the root component's provider map hands it out.
 */
public abstract class LoanPreRequisitesActivityInjectorBuilder extends AndroidInjector.Builder<LoanPreRequisitesActivity> {
}

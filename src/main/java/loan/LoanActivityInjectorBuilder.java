package loan;

import com.ralnenor.simplycash.screens.loan.LoanActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the LoanActivity injector, as the root component's provider map hands it out.
 */
public abstract class LoanActivityInjectorBuilder extends AndroidInjector.Builder<LoanActivity> {
}

package loan;

import com.ralnenor.simplycash.screens.loan.LoanActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of LoanActivity, built by its builder in ActivityComponentImpl.
 */
public interface LoanActivitySubcomponent extends AndroidInjector<LoanActivity> {
  abstract class Builder extends LoanActivityInjectorBuilder {
  }
}

package loancalc;

import app.loan2.LoanCalcFragment;
import dagger.android.AndroidInjector;

/**
 * Injector of LoanCalcFragment, built by its builder in ActivityComponentImpl.
 */
public interface LoanFragmentSubcomponent extends AndroidInjector<LoanCalcFragment> {
  abstract class Builder extends AndroidInjector.Builder<LoanCalcFragment> {
  }
}

package insurancedi;

import com.ralnenor.simplycash.screens.Insurance.InsuranceDetailActivity;
import dagger.android.AndroidInjector;
import insurance.InsuranceDetailActivityInjectorBuilder;

/**
 * Injector of InsuranceDetailActivity, built by its builder in ActivityComponentImpl.
 */
public interface InsuranceDetailActivitySubcomponent extends AndroidInjector<InsuranceDetailActivity> {
  abstract class Builder extends InsuranceDetailActivityInjectorBuilder {
  }
}

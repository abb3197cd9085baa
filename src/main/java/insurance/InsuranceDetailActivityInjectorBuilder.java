package insurance;

import com.ralnenor.simplycash.screens.Insurance.InsuranceDetailActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the InsuranceDetailActivity injector, as the root component's provider map hands it out.
 */
public abstract class InsuranceDetailActivityInjectorBuilder extends AndroidInjector.Builder<InsuranceDetailActivity> {
}

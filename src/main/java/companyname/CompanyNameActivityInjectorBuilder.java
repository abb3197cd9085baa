package companyname;

import com.ralnenor.simplycash.screens.campanyname.CompanyNameActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the CompanyNameActivity injector, as the root component's provider map hands it out.
 */
public abstract class CompanyNameActivityInjectorBuilder extends AndroidInjector.Builder<CompanyNameActivity> {
}

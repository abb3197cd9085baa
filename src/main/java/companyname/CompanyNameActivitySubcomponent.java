package companyname;

import com.ralnenor.simplycash.screens.campanyname.CompanyNameActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of CompanyNameActivity, built by its builder in ActivityComponentImpl.
 */
public interface CompanyNameActivitySubcomponent extends AndroidInjector<CompanyNameActivity> {
  abstract class CompanyNameActivityInjectorBuilder extends companyname.CompanyNameActivityInjectorBuilder {
  }
}

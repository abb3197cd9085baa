package company;

import app.company.CompanyDataSource;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.campanyname.CompanyNameActivity;

/**
 * Sets the injected members of CompanyNameActivity; ActivityComponentImpl calls these one by one.
 */
public final class CompanyNameInjector {
  public static void injectDataSource(CompanyNameActivity instance, CompanyDataSource viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(CompanyNameActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}

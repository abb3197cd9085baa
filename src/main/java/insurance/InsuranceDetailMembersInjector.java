/*
 * Sets two fields on an InsuranceDetailActivity: the app preferences, and the insurance data
 * source stored as its viewModel. The two setters are independent and can be called in any order.
 */
package insurance;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.Insurance.InsuranceDetailActivity;

import dagger.MembersInjector;

public final class InsuranceDetailMembersInjector {
  public static void injectPreferences(InsuranceDetailActivity instance, AppPreferences preferences) {
    instance.appPreferences = preferences;
  }

  public static void injectDataSource(InsuranceDetailActivity instance, InsuranceDataSource dataSource) {
    instance.viewModel = dataSource;
  }
}

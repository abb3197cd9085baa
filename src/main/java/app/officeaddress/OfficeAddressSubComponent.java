package app.officeaddress;

import com.ralnenor.simplycash.screens.editAddress.OfficeAddress.OfficeAddressActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of OfficeAddressActivity, built by its builder in ActivityComponentImpl.
 */
public interface OfficeAddressSubComponent extends AndroidInjector<OfficeAddressActivity> {
  abstract class Builder extends AndroidInjector.Builder<OfficeAddressActivity> {
  }
}

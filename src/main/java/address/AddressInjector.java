package address;

import app.address.AddressDataSource;
import com.ralnenor.simplycash.screens.editAddress.EditAddressActivity;

/**
 * Sets the injected members of EditAddressActivity; ActivityComponentImpl calls these one by one.
 */
public final class AddressInjector {
  public static void injectAddressDataSource(EditAddressActivity instance, AddressDataSource viewModel) {
    instance.viewModel = viewModel;
  }
}

package editaddress;

import com.ralnenor.simplycash.screens.editAddress.EditAddressActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of EditAddressActivity, built by its builder in ActivityComponentImpl.
 */
public interface EditAddressActivitySubcomponent extends AndroidInjector<EditAddressActivity> {
  abstract class EditAddressActivityInjectorBuilder extends app.viewmodel.address.EditAddressActivityInjectorBuilder {
  }
}

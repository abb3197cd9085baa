package app.viewmodel.address;

import com.ralnenor.simplycash.screens.editAddress.EditAddressActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the EditAddressActivity injector, as the root component's provider map hands it out.
 */
public abstract class EditAddressActivityInjectorBuilder extends AndroidInjector.Builder<EditAddressActivity> {
}

package app.loan.viewmodel;

import com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss.NewOfficeMapsActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the NewOfficeMapsActivity injector, as the root component's provider map hands it out.
 */
public abstract class NewOfficeMapsActivityInjectorBuilder extends AndroidInjector.Builder<NewOfficeMapsActivity> {
}

package app.loan.viewmodel;

import com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss.NewOfficeMapsActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of NewOfficeMapsActivity, built by its builder in ActivityComponentImpl.
 */
public interface NewOfficeMapsSubComponent extends AndroidInjector<NewOfficeMapsActivity> {
  abstract class Builder extends NewOfficeMapsActivityInjectorBuilder {
  }
}

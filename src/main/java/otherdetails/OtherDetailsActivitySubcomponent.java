package otherdetails;

import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of OtherDetailsActivity, built by its builder in ActivityComponentImpl.
 */
public interface OtherDetailsActivitySubcomponent extends AndroidInjector<OtherDetailsActivity> {
  abstract class OtherDetailsActivityInjectorBuilder extends app.otherdetails.OtherDetailsActivityInjectorBuilder {
  }
}

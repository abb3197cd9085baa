package app.otherdetails;

import app.newotherdetails.NewOtherDetailsActivityInjectorBuilder;
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsNew.NewOtherDetailsActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of NewOtherDetailsActivity, built by its builder in ActivityComponentImpl.
 */
public interface NewOtherDetailsSubComponent extends AndroidInjector<NewOtherDetailsActivity> {
  abstract class Builder extends NewOtherDetailsActivityInjectorBuilder {
  }
}

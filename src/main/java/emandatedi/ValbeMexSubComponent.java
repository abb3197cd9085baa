package emandatedi;

import app.di.valbemex.ValbeMexActivityInjectorBuilder;
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of ValbeMexActivity, built by its builder in ActivityComponentImpl.
 */
public interface ValbeMexSubComponent extends AndroidInjector<ValbeMexActivity> {
  abstract class Builder extends ValbeMexActivityInjectorBuilder {
  }
}

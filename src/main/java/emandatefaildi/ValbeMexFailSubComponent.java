package emandatefaildi;

import com.ralnenor.simplycash.screens.valbeMex.verification.fail.ValbeMexFailActivity;
import dagger.android.AndroidInjector;
import valbemex.ValbeMexFailActivityInjectorBuilder;

/**
 * Injector of ValbeMexFailActivity, built by its builder in ActivityComponentImpl.
 */
public interface ValbeMexFailSubComponent extends AndroidInjector<ValbeMexFailActivity> {
  abstract class Builder extends ValbeMexFailActivityInjectorBuilder {
  }
}

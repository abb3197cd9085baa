package emandatealloweddi;

import app.valbemex.di.ValbeMexAllowedActivityInjectorBuilder;
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of ValbeMexAllowedActivity, built by its builder in ActivityComponentImpl.
 */
public interface ValbeMexAllowedSubComponent extends AndroidInjector<ValbeMexAllowedActivity> {
  abstract class Builder extends ValbeMexAllowedActivityInjectorBuilder {
  }
}

/*
 * Lets AndroidInjector inject ValbeMexSuccessActivity. The nested Builder declares no members of
 * its own and only extends ValbeMexSuccessActivityInjectorBuilder.
 */
package emandatesuccessdi;

import app.di.emandatesuccess.ValbeMexSuccessActivityInjectorBuilder;
import com.ralnenor.simplycash.screens.valbeMex.verification.success.ValbeMexSuccessActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of ValbeMexSuccessActivity, built by its builder in ActivityComponentImpl.
 */
public interface ValbeMexSuccessSubComponent extends AndroidInjector<ValbeMexSuccessActivity> {
  abstract class Builder extends ValbeMexSuccessActivityInjectorBuilder {
  }
}

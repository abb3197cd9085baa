package app.di.branetix;

import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity;

import dagger.android.AndroidInjector;

public interface ValbeMexStatusSubcomponent
    extends AndroidInjector<ValbeMexStatusActivity> {
  /**
   * Builder for this injector. Its type argument must stay ValbeMexStatusActivity to match the
   * interface.
   */
  abstract class ValbeMexStatusActivityInjectorBuilder extends AndroidInjector.Builder<ValbeMexStatusActivity> {
  }
}

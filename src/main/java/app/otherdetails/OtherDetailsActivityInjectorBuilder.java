package app.otherdetails;

import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the OtherDetailsActivity injector, as the root component's provider map hands it out.
 */
public abstract class OtherDetailsActivityInjectorBuilder extends AndroidInjector.Builder<OtherDetailsActivity> {
}

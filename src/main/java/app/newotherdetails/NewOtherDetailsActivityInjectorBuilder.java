package app.newotherdetails;

import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsNew.NewOtherDetailsActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the NewOtherDetailsActivity injector, as the root component's provider map hands it out.
 */
public abstract class NewOtherDetailsActivityInjectorBuilder extends AndroidInjector.Builder<NewOtherDetailsActivity> {
}

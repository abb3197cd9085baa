package app.freecreditreport;

import com.ralnenor.simplycash.screens.web.FreeCreditReportActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the FreeCreditReportActivity injector, as the root component's provider map hands it out.
 */
public abstract class FreeCreditReportActivityInjectorBuilder extends AndroidInjector.Builder<FreeCreditReportActivity> {
}

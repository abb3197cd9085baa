package app.creditreport;

import app.freecreditreport.FreeCreditReportActivityInjectorBuilder;
import com.ralnenor.simplycash.screens.web.FreeCreditReportActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of FreeCreditReportActivity, built by its builder in ActivityComponentImpl.
 */
public interface FreeCreditReportSubComponent extends AndroidInjector<FreeCreditReportActivity> {
  abstract class Builder extends FreeCreditReportActivityInjectorBuilder {
  }
}

package notice;

import app.notice.ui.ImportantNoticeViewModel;
import com.ralnenor.simplycash.screens.help.ImportantNotice.ImportantNoticeActivity;

/**
 * Sets the injected members of ImportantNoticeActivity; ActivityComponentImpl calls these one by one.
 */
public final class ImportantNoticeActivityMembersInjector {
  public static void injectViewModel(ImportantNoticeActivity instance, ImportantNoticeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

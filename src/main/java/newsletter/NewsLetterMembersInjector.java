package newsletter;

import com.ralnenor.simplycash.screens.help.newsletters.NewsLetterActivity;

import un.a_2;

public final class NewsLetterMembersInjector implements a_2<NewsLetterActivity> {
  /**
   * Only the viewModel field is set here, and a null dataSource is stored as is.
   */
  public static void injectDataSource(NewsLetterActivity instance,
      NewsLetterDataSource dataSource) {
    instance.viewModel = dataSource;
  }
}

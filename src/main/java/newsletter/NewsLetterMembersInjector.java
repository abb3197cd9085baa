/*
 * Stores the given NewsLetterDataSource in NewsLetterActivity's viewModel field, with no null
 * check.
 */
package newsletter;

import com.ralnenor.simplycash.screens.help.newsletters.NewsLetterActivity;

import dagger.MembersInjector;

public final class NewsLetterMembersInjector {
  public static void injectDataSource(NewsLetterActivity instance,
      NewsLetterDataSource dataSource) {
    instance.viewModel = dataSource;
  }
}

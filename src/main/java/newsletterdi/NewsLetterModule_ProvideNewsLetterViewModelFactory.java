/*
 * Gives the component a static way to get the newsletter data source by passing the activity and a
 * ViewModelProvider.Factory, such as the one
 * NewsLetterModule_CreateNewsLetterViewModelFactoryFactory returns, to the module.
 */
package newsletterdi;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.screens.help.newsletters.NewsLetterActivity;
import dagger.internal.Preconditions;
import newsletter.NewsLetterDataSource;
import newsletter2.NewsLetterModule;

/**
 * Hands the module's provideNewsLetterViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class NewsLetterModule_ProvideNewsLetterViewModelFactory {
  public static NewsLetterDataSource proxyProvideNewsLetterViewModel(NewsLetterModule module, NewsLetterActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null answer throws NullPointerException instead of being handed on.
    return Preconditions.checkNotNull(module.provideNewsLetterViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package newsletterdi;

import com.ralnenor.simplycash.screens.help.newsletters.NewsLetterActivity;
import dagger.android.AndroidInjector;
import newsletter.NewsLetterActivityInjectorBuilder;

/**
 * Injector of NewsLetterActivity, built by its builder in ActivityComponentImpl.
 */
public interface NewsLetterActivitySubcomponent extends AndroidInjector<NewsLetterActivity> {
  abstract class Builder extends NewsLetterActivityInjectorBuilder {
  }
}

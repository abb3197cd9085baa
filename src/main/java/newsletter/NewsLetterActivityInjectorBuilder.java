package newsletter;

import com.ralnenor.simplycash.screens.help.newsletters.NewsLetterActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the NewsLetterActivity injector, as the root component's provider map hands it out.
 */
public abstract class NewsLetterActivityInjectorBuilder extends AndroidInjector.Builder<NewsLetterActivity> {
}

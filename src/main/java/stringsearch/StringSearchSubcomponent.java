/*
 * Dagger-android injector for StringSearchActivity; its abstract Builder extends
 * AndroidInjector.Builder for Dagger to implement.
 */
package stringsearch;

import com.ralnenor.simplycash.screens.search.string.StringSearchActivity;

import dagger.android.AndroidInjector;

public interface StringSearchSubcomponent extends AndroidInjector<StringSearchActivity> {
    abstract class Builder extends AndroidInjector.Builder<StringSearchActivity> {
    }
}

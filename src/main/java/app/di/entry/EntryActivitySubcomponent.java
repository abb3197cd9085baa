/*
 * Declares the Dagger subcomponent that injects EntryActivity, and the nested builder used to
 * create it.
 */
package app.di.entry;

import com.ralnenor.simplycash.screens.entry.EntryActivity;

import dagger.android.AndroidInjector;

public interface EntryActivitySubcomponent extends AndroidInjector<EntryActivity> {

    abstract class EntryActivityInjectorBuilder extends AndroidInjector.Builder<EntryActivity> {
    }
}

/*
 * Obtains the entry screen's FeatureToggle from EntryViewModelModule, given the activity and a
 * ViewModelProvider.Factory, and throws a NullPointerException instead of passing on a null
 * result.
 */
package app.di.entry;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.entry.EntryActivity;

import entry.FeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntryPresenterProvider {
    public static FeatureToggle provideEntryViewModel(EntryViewModelModule entryViewModelModule, EntryActivity entryActivity, ViewModelProvider.Factory factory) {
        return Preconditions.checkNotNull(entryViewModelModule.provideEntryViewModel(entryActivity, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}

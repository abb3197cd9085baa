/*
 * Static setters that assign EntryActivity fields directly, so those fields must be accessible
 * from this package.
 */
package entry;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.entry.EntryActivity;

import dagger.MembersInjector;

public final class EntryActivityMembersInjector {
    public static void injectAppPreferences(EntryActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
    /**
     * The FeatureToggle is stored in the activity's viewModel field.
     */
    public static void injectFeatureToggle(EntryActivity instance, FeatureToggle featureToggle) {
        instance.viewModel=featureToggle;
    }
}

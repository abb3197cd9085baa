/*
 * Static setters that inject AppPreferences and a VirtualIdApi into a VirtualIdActivity by
 * assigning its public fields.
 */
package app.injection.virtualid;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.virtualId.VirtualIdActivity;

import dagger.MembersInjector;

public final class VirtualIdInjector {
    public static void injectPreferences(VirtualIdActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    /**
     * The VirtualIdApi goes into the activity's viewModel field, so the screen reaches
     * verification and loan-process calls through that field.
     */
    public static void injectViewModel(VirtualIdActivity virtualIdActivity,
            VirtualIdApi viewModel) {
        virtualIdActivity.viewModel = viewModel;
    }
}

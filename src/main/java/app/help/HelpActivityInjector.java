/*
 * Static helper that injects a HelpLinkProvider into the viewModel field of HelpActivity.
 */
package app.help;

import com.ralnenor.simplycash.screens.help.HelpActivity;

import dagger.MembersInjector;

public final class HelpActivityInjector {
    public static void injectHelpProvider(HelpActivity activity, HelpLinkProvider viewModel) {
        activity.viewModel = viewModel;
    }
}

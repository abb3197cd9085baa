/*
 * Assigns a ValbemexRetryPresenter directly to the public viewModel field of
 * ValbemexRetryActivity.
 */
package app.di.valbemex;

import com.ralnenor.simplycash.screens.valbeMex.valbemexRetry.ValbemexRetryActivity;

import dagger.MembersInjector;

public final class ValbemexRetryActivityInjector {
    public static void injectViewModel(ValbemexRetryActivity instance, ValbemexRetryPresenter valbemexRetryPresenter) {
        instance.viewModel = valbemexRetryPresenter;
    }
}

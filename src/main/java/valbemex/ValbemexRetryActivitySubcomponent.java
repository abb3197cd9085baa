package valbemex;

import com.ralnenor.simplycash.screens.valbeMex.valbemexRetry.ValbemexRetryActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of ValbemexRetryActivity, built by its builder in ActivityComponentImpl.
 */
public interface ValbemexRetryActivitySubcomponent extends AndroidInjector<ValbemexRetryActivity> {}

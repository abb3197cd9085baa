package app.selvevio;

import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity;

import dagger.android.AndroidInjector;

public interface ZaldeTraHelperSubcomponent extends AndroidInjector<ZaldeTraHelperActivity> {

    /**
     * The builder receives the ZaldeTraHelperActivity being injected, so bindings can use it.
     */
    abstract class ZaldeTraHelperSubcomponentBuilder extends AndroidInjector.Builder<ZaldeTraHelperActivity> {}

}

package app.obnovo;

import com.ralnenor.simplycash.screens.obnoVo.ObnoVoActivity;

import dagger.android.AndroidInjector;

public interface ObnoVoSubcomponent extends AndroidInjector<ObnoVoActivity> {

    /**
     * The builder receives the ObnoVoActivity being injected, so bindings can use it.
     */
    abstract class ObnoVoSubcomponentBuilder extends AndroidInjector.Builder<ObnoVoActivity> {}

}

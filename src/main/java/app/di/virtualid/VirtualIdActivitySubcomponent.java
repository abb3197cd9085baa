/*
 * Dagger Android injector for the virtual ID activity, created through its nested abstract
 * Builder.
 */
package app.di.virtualid;

import com.ralnenor.simplycash.screens.virtualId.VirtualIdActivity;

import dagger.android.AndroidInjector;

public interface VirtualIdActivitySubcomponent extends AndroidInjector<VirtualIdActivity> {
  abstract class Builder extends AndroidInjector.Builder<VirtualIdActivity> {}
}

/*
 * Injector for HelpActivity; its nested builder must keep HelpActivity as its type argument.
 */
package app.di.help;

import com.ralnenor.simplycash.screens.help.HelpActivity;

import dagger.android.AndroidInjector;

public interface HelpSubcomponent
    extends AndroidInjector<HelpActivity> {
  abstract class HelpActivityInjectorBuilder extends AndroidInjector.Builder<HelpActivity> {
  }
}

package app.di.help;

import androidx.lifecycle.ViewModelProvider;

import app.help.HelpLinkProvider;

import com.ralnenor.simplycash.screens.help.HelpActivity;

import xn.c_2;
import xn.f_2;

/**
 * Supplies the help screen's view model, typed as HelpLinkProvider.
 */
public final class HelpPresenterProvider implements c_2<HelpLinkProvider> {
  public static HelpLinkProvider provideHelpPresenter(HelpModule instance, HelpActivity screen,
      ViewModelProvider.Factory viewModelFactory) {
    return f_2.b(instance.provideHelpViewModel(screen, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

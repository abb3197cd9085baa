/*
 * Supplies the message screen's view model as a ConsentViewModel, built by the module from the
 * activity and the view-model factory.
 */
package app.di.message;

import androidx.lifecycle.ViewModelProvider;

import app.session.ConsentViewModel;

import com.ralnenor.simplycash.screens.Message.MessageScreenActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageScreenPresenterProvider {
  /**
   * A null from the module raises NullPointerException, so the activity is never handed a null
   * presenter.
   */
  public static ConsentViewModel provideMessagePresenter(MessageScreenModule instance,
      MessageScreenActivity screen, ViewModelProvider.Factory viewModelFactory) {
    // The module's result goes through Preconditions.b along with the non-null provision message.
    return Preconditions.checkNotNull(instance.provideMessageScreenViewModel(screen, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

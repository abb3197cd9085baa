package app.di.message;

import androidx.lifecycle.ViewModelProvider;

import app.session.ConsentViewModel;

import com.ralnenor.simplycash.screens.Message.MessageScreenActivity;

import xn.c_2;
import xn.f_2;

/**
 * Supplies the ConsentViewModel that the message screen module builds from the activity and a view
 * model factory.
 */
public final class MessageScreenPresenterProvider implements c_2<ConsentViewModel> {
  public static ConsentViewModel provideMessagePresenter(MessageScreenModule instance,
      MessageScreenActivity screen, ViewModelProvider.Factory viewModelFactory) {
    // The module's result goes through f_2.b along with the non-null provision message.
    return f_2.b(instance.provideMessageScreenViewModel(screen, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

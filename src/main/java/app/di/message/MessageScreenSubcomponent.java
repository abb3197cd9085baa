/*
 * Injector for MessageScreenActivity; the nested builder's type argument must match the
 * interface's, MessageScreenActivity, or the two injector types diverge.
 */
package app.di.message;

import com.ralnenor.simplycash.screens.Message.MessageScreenActivity;

import dagger.android.AndroidInjector;

public interface MessageScreenSubcomponent
    extends AndroidInjector<MessageScreenActivity> {
  abstract class MessageScreenActivityInjectorBuilder extends AndroidInjector.Builder<MessageScreenActivity> {
  }
}

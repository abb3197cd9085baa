/*
 * Runs once for each subscriber. It attaches a fresh TextWatcher to the view, forwards each text
 * change to that subscriber, and removes the watcher when the subscription ends.
 */
package app.rx.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.android.MainThreadSubscription;

import rx.Observable;
import rx.Subscriber;

final class TextChangeOnSubscribe implements Observable.OnSubscribe<CharSequence> {
  final TextView textView;

  TextChangeOnSubscribe(TextView textView) {
    this.textView = textView;
  }

  @Override
  public void call(final Subscriber<? super CharSequence> subscriber) {
    // Subscribing off the main thread throws, since TextView listeners must be added on the UI
    // thread.
    MainThreadSubscription.verifyMainThread();

    final TextWatcher watcher = new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Guards against emitting to a subscriber that has already unsubscribed but whose watcher
        // has not yet been removed.
        if (!subscriber.isUnsubscribed()) {
          subscriber.onNext(s);
        }
      }
    };

    // Registered before the watcher is attached. MainThreadSubscription runs the removal on the
    // main thread, whichever thread calls unsubscribe.
    subscriber.add(new MainThreadSubscription() {
      @Override protected void onUnsubscribe() {
        textView.removeTextChangedListener(watcher);
      }
    });

    textView.addTextChangedListener(watcher);

    // Emit initial value.
    subscriber.onNext(textView.getText());
  }
}

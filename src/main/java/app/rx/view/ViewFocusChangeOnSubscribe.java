/*
 * OnSubscribe that, on the main thread, sets a focus-change listener emitting each new hasFocus
 * value. It clears the listener on unsubscribe through a MainThreadSubscription.
 */
package app.rx.view;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

import rx.android.MainThreadSubscription;

final class ViewFocusChangeOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final View view;

    ViewFocusChangeOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {
        MainThreadSubscription.verifyMainThread();

        View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(hasFocus);
                }
            }
        };

        // The cleanup is registered before the listener is set and before the initial emission. An
        // unsubscribe during that first emission therefore still removes the listener.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnFocusChangeListener(null);
            }
        });

        view.setOnFocusChangeListener(listener);
        // Emit the current focus state right away.
        subscriber.onNext(view.hasFocus());
    }
}

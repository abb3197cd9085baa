/*
 * OnSubscribe that, when subscribed on the main thread, sets a click listener that emits null for
 * each click. It also registers a MainThreadSubscription that clears the view's click listener on
 * unsubscribe.
 */
package app.rx.view;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

import rx.android.MainThreadSubscription;

final class ViewClickOnSubscribe implements Observable.OnSubscribe<Void> {
    final View view;

    ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        // verifyMainThread throws if called off the main thread, so the listener is set only where
        // views can be touched.
        MainThreadSubscription.verifyMainThread();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that arrive after unsubscribing but before the listener is cleared are
                // dropped.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }
        };

        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnClickListener(null);
            }
        });

        view.setOnClickListener(listener);
    }
}

/*
 * OnSubscribe that turns touches on a View into MotionEvent emissions, filtered by a handler
 * predicate. When subscribed on the main thread, it installs a touch listener and registers a
 * MainThreadSubscription that removes it. The handler's answer is also the listener's return
 * value, which tells the view whether the touch was consumed.
 */
package app.rx.view;

import android.view.MotionEvent;
import android.view.View;

import rx.functions.Func1;

import rx.Observable;
import rx.Subscriber;

import rx.android.MainThreadSubscription;

final class ViewTouchOnSubscribe implements Observable.OnSubscribe<MotionEvent> {
    final View view;
    final Func1<? super MotionEvent, Boolean> handler;

    ViewTouchOnSubscribe(View view, Func1<? super MotionEvent, Boolean> handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void call(final Subscriber<? super MotionEvent> subscriber) {
        // verifyMainThread throws off the main thread, since the touch listener must be set there.
        MainThreadSubscription.verifyMainThread();

        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only events accepted by the handler are consumed and emitted.
                if (handler.call(event)) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(event);
                    }
                    // Returns true even when the subscriber has already unsubscribed, because
                    // consumption depends only on the handler. Returning false lets the view
                    // handle the event normally.
                    return true;
                }
                return false;
            }
        };

        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnTouchListener(null);
            }
        });

        view.setOnTouchListener(listener);
    }
}

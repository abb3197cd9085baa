/*
 * Static factories that turn a View's click, focus and touch callbacks into RxJava 1 Observables.
 * Each factory null-checks its arguments and wraps an OnSubscribe class that installs a listener
 * when subscribed and removes it on unsubscribe. touchEvents is touchEventsHandled with a
 * predicate that accepts every event.
 */
package app.rx.view;

import android.view.MotionEvent;
import android.view.View;

import rx.functions.Func1;

import rx.Observable;

import com.jakewharton.rxbinding.internal.Functions;
import com.jakewharton.rxbinding.internal.Preconditions;

public final class RxViewObservables {

    public static Observable<Void> clicks(View view) {
        Preconditions.checkNotNull(view, "view == null");

        // Observable.create defers the work, so no listener is set until a subscription. Because a
        // View holds one click listener, each new subscription replaces the listener set by the
        // previous one.
        return Observable.create(new ViewClickOnSubscribe(view));
    }

    public static Observable<Boolean> focusChanges(View view) {
        Preconditions.checkNotNull(view, "view == null");

        return Observable.create(new ViewFocusChangeOnSubscribe(view));
    }

    public static Observable<MotionEvent> touchEvents(View view) {
        Preconditions.checkNotNull(view, "view == null");

        // Delegates with Functions.FUNC1_ALWAYS_TRUE as the predicate that decides which touches are
        // consumed and emitted.
        return touchEventsHandled(view, Functions.FUNC1_ALWAYS_TRUE);
    }

    public static Observable<MotionEvent> touchEventsHandled(View view,
                                                             Func1<? super MotionEvent, Boolean> handled) {
        Preconditions.checkNotNull(view, "view == null");
        // A null predicate is rejected here rather than failing later on the first touch.
        Preconditions.checkNotNull(handled, "handled == null");

        return Observable.create(new ViewTouchOnSubscribe(view, handled));
    }
}

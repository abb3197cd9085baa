package app.rx.view;

import android.view.MotionEvent;
import android.view.View;

import functions.Predicate;

import rx.Observable;

import rxsupport.Functions;
import rxsupport.Preconditions;

public final class RxViewObservables {

    /**
     * Emits null once per click, since the item type is Void.
     */
    public static Observable<Void> clicks(View view) {
        Preconditions.checkNotNull(view, "view == null");

        return Observable.b(new ViewClickOnSubscribe(view));
    }

    /**
     * The first item is the focus state at subscription time.
     */
    public static Observable<Boolean> focusChanges(View view) {
        Preconditions.checkNotNull(view, "view == null");

        return Observable.b(new ViewFocusChangeOnSubscribe(view));
    }

    public static Observable<MotionEvent> touchEvents(View view) {
        Preconditions.checkNotNull(view, "view == null");

        // Delegates with Functions.ALWAYS_TRUE as the predicate that decides which touches are
        // consumed and emitted.
        return touchEventsHandled(view, Functions.ALWAYS_TRUE);
    }

    public static Observable<MotionEvent> touchEventsHandled(View view,
                                                             Predicate<? super MotionEvent, Boolean> handled) {
        Preconditions.checkNotNull(view, "view == null");
        Preconditions.checkNotNull(handled, "handled == null");

        return Observable.b(new ViewTouchOnSubscribe(view, handled));
    }
}

/*
 * Creates an RxJava Observable of a TextView's text that emits the current text and then each
 * change. A null view fails immediately.
 */
package app.rx.text;

import android.widget.TextView;

import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;

public final class TextChangeObservables {

  public static Observable<CharSequence> textChanges(TextView view) {
    Preconditions.checkNotNull(view, "view == null");

    return Observable.create(new TextChangeOnSubscribe(view));
  }
}

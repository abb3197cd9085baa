package app.rx.text;

import android.widget.TextView;

import app.rx.util.Checks;

import rx.Observable;

public final class TextChangeObservables {

  /**
   * Emits the current text on subscribe, then every later change.
   */
  public static Observable<CharSequence> textChanges(TextView view) {
    Checks.checkNotNull(view, "view == null");

    return Observable.b(new TextChangeOnSubscribe(view));
  }
}

/*
 * Base for fused reactive-streams subscriptions: extending AtomicInteger supplies an atomic int to
 * subclasses, and offer always throws UnsupportedOperationException.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public abstract class AbstractSubscription<T> extends AtomicInteger implements io.reactivex.internal.fuseable.QueueSubscription, Subscription {
  private static final long serialVersionUID = -6671519529404341862L;

  @Override
  public final boolean offer(Object t) {
    throw new UnsupportedOperationException("Should not be called!");
  }
}

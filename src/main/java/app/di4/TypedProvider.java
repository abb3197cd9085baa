/*
 * A marker interface that adds nothing to javax.inject Provider.
 */
package app.di4;

import javax.inject.Provider;

public interface TypedProvider<T> extends Provider<T> {
}

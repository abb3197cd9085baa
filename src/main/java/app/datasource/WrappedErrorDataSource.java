/*
 * A data source with a private constructor, made through create, whose setFailure rejects a null
 * throwable before passing it to AbstractDataSource.
 */
package app.datasource;

import com.facebook.common.internal.Preconditions;
import com.facebook.datasource.AbstractDataSource;

public class WrappedErrorDataSource<T> extends AbstractDataSource<T> {

    private WrappedErrorDataSource() {
    }

    public static <T> WrappedErrorDataSource<T> create() {
        return new WrappedErrorDataSource<>();
    }

    @Override
    public boolean setFailure(Throwable throwable) {
        return super.setFailure(Preconditions.checkNotNull(throwable));
    }
}

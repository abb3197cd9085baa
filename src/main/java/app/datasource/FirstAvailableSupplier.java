/*
 * Builds data sources that ask several suppliers in preference order and expose one source's
 * result, favouring earlier suppliers. Each get call creates a FallbackDataSource. It calls the
 * suppliers in order, either at construction or on first query when lazy, and stops once a
 * returned source is already finished. It keeps each source in a slot with an IndexedListener
 * subscribed to it. Listener callbacks move the current slot toward lower indexes and close the
 * slots displaced. Result queries read the current slot, progress and failure come only from slot
 * 0, and close releases every slot still held.
 */
package app.datasource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Objects;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.Supplier;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;

/**
 * Supplies data sources that fall back through a list of suppliers, preferring the earlier ones.
 */
public class FirstAvailableSupplier<T> implements Supplier<DataSource<T>> {
    private final List<Supplier<DataSource<T>>> suppliers; // in order of preference
    private final boolean lazy; // when set, the suppliers are started on first use instead of on creation

    private FirstAvailableSupplier(List<Supplier<DataSource<T>>> suppliers, boolean lazy) {
        // The list is stored as given; an empty list fails with IllegalArgumentException, since
        // there would be no slot to fall back to.
        Preconditions.checkArgument(!suppliers.isEmpty(), "List of suppliers is empty!");
        this.suppliers = suppliers;
        this.lazy = lazy;
    }

    public static <T> FirstAvailableSupplier<T> of(
            List<Supplier<DataSource<T>>> suppliersList, boolean lazy) {
        return new FirstAvailableSupplier<>(suppliersList, lazy);
    }

    @Override
    public DataSource<T> get() {
        // Each call builds a fresh fallback source, so separate calls share no slots and call the
        // suppliers again.
        return new FallbackDataSource();
    }

    /**
     * Equality and hash use only the supplier list, so two instances differing only in lazy
     * compare equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof FirstAvailableSupplier<?>)) {
            return false;
        }
        final FirstAvailableSupplier<?> that = (FirstAvailableSupplier<?>) object;
        return Objects.equal(suppliers, that.suppliers);
    }

    @Override
    public int hashCode() {
        return suppliers.hashCode();
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("list", suppliers).toString();
    }

    private class FallbackDataSource extends AbstractDataSource<T> {
        /**
         * One slot per started supplier, in supplier order; a slot turns null once its source is
         * taken for closing, and the whole list turns null on close.
         */
        private ArrayList<DataSource<T>> results;
        /**
         * The slot that answers getResult; ensureStarted sets it to supplierCount, an index past
         * the list, meaning nothing is current yet.
         */
        private int currentIndex = 0;
        private int supplierCount;
        /**
         * Null until ensureStarted runs, so it also marks whether the suppliers were started;
         * every success or failure callback increments it.
         */
        private AtomicInteger finishedCount;
        /**
         * Failure cause and extras are recorded only from slot 0 and reported once the counter
         * reaches supplierCount.
         */
        private Throwable failure;
        private Map<String, Object> extras;

        public FallbackDataSource() {
            if (!lazy) {
                ensureStarted();
            }
        }

        private void ensureStarted() {
            // The unlocked check skips the lock after start; the second check under the lock keeps
            // two callers from starting the suppliers twice.
            if (finishedCount != null) { // already started!
                return;
            }
            synchronized (this) {
                if (finishedCount != null) { // just once
                    return;
                }
                finishedCount = new AtomicInteger(0);
                // Example: with 3 suppliers currentIndex becomes 3, peekResult(3) returns null, so
                // no slot is current until a listener advances.
                currentIndex = supplierCount = suppliers.size();
                results = new ArrayList<>(supplierCount);
                for (int i = 0; i < supplierCount; ++i) {
                    DataSource<T> result = suppliers.get(i).get();
                    results.add(result);
                    result.subscribe(new IndexedListener(i), CallerThreadExecutor.getInstance());
                    // Example: if supplier 0 returns a finished source, results holds one slot and
                    // suppliers 1 and 2 are never called.
                    if (result.isFinished()) { // later suppliers are not started
                        break;
                    }
                }
            }
        }

        // supporting methods

        private synchronized DataSource<T> takeResult(int index) {
            // Removes the source from its slot, leaving null, and returns it for closing; an
            // out-of-range index or a closed list gives null.
            return (results != null && index < results.size()) ? results.set(index, null) : null;
        }

        private synchronized DataSource<T> peekResult(int index) {
            return (results != null && index < results.size()) ? results.get(index) : null;
        }

        private synchronized DataSource<T> currentResult() {
            return peekResult(currentIndex);
        }

        private void onSourceFinished() {
            // Only a cause recorded from slot 0 is reported, and only on the callback that brings
            // the counter exactly to supplierCount.
            if (finishedCount.incrementAndGet() == supplierCount && failure != null) {
                setFailure(failure, extras);
            }
        }

        /**
         * Makes slot index current when nothing is current, or when overwrite lets a more preferred
         * slot win. It then closes the slots above the new index, outside the lock. Example: with
         * 3 suppliers and nothing current, index 1 closes slot 2.
         */
        private void advanceTo(int index, DataSource<T> source, boolean overwrite) {
            int oldIndex;
            synchronized (this) {
                oldIndex = currentIndex;
                // A source no longer in its slot is stale, and a source that is already current
                // needs no move.
                if (source != peekResult(index) || index == currentIndex) {
                    return;
                }
                if (currentResult() == null || (overwrite && index < currentIndex)) {
                    currentIndex = index;
                } else {
                    // Keeping the old index makes the closing loop below run zero times.
                    index = oldIndex;
                }
            }
            for (int i = oldIndex; i > index; --i) {
                closeQuietly(takeResult(i));
            }
        }

        private void onSourceFailed(int index, DataSource<T> source) {
            closeQuietly(takeStale(index, source));
            // A later slot's failure is not reported; it only counts toward the finish tally.
            if (index == 0) {
                failure = source.getFailureCause();
                extras = source.getExtras();
            }
            onSourceFinished();
        }

        private void onResultSucceeded(int index, DataSource<T> source) {
            // An unfinished source with a result can become current only when nothing is current
            // yet.
            advanceTo(index, source, source.isFinished());
            // Subscribers are notified only when this source is the one currently exposed.
            if (source == currentResult()) {
                // The value itself is read from the current source in getResult. The result is
                // final only when slot 0 has finished.
                setResult(null, index == 0 && source.isFinished(), source.getExtras());
            }
            onSourceFinished();
        }

        private synchronized DataSource<T> takeStale(int index, DataSource<T> source) {
            // Keeps the current source open; otherwise returns the slot's source taken out of the
            // list, or the stale source itself if the slot no longer holds it.
            return (source == currentResult()) ? null : (source == peekResult(index))
                    ? takeResult(index) : source;
        }

        private void closeQuietly(DataSource<T> source) {
            if (source != null) {
                source.close();
            }
        }

        private class IndexedListener implements DataSubscriber<T> {
            private int index;

            public IndexedListener(int index) {
                this.index = index;
            }

            @Override
            public void onProgressUpdate(DataSource<T> dataSource) {
                // Progress is forwarded only from the most preferred supplier.
                if (index == 0) {
                    setProgress(dataSource.getProgress());
                }
            }

            @Override
            public void onNewResult(DataSource<T> dataSource) {
                // A finished source without a result is handled like a failure; an unfinished one
                // without a result is ignored.
                if (dataSource.hasResult()) {
                    onResultSucceeded(index, dataSource);
                } else if (dataSource.isFinished()) {
                    onSourceFailed(index, dataSource);
                }
            }

            @Override
            public void onFailure(DataSource<T> dataSource) {
                onSourceFailed(index, dataSource);
            }

            @Override
            public void onCancellation(DataSource<T> dataSource) {
                // nothing to do
            }
        }

        @Override
        public synchronized boolean isFinished() {
            // In lazy mode, the first query starts the suppliers.
            if (lazy) {
                ensureStarted();
            }
            final DataSource<T> source = currentResult();
            return super.isFinished() || (source != null && source.isFinished());
        }

        @Override
        public synchronized boolean hasResult() {
            if (lazy) {
                ensureStarted();
            }
            final DataSource<T> source = currentResult();
            return source != null && source.hasResult();
        }

        @Override
        public boolean close() {
            if (lazy) {
                ensureStarted();
            }
            final ArrayList<DataSource<T>> localResults;
            synchronized (this) {
                // A second close returns false without touching the slots again.
                if (!super.close()) {
                    return false;
                }
                // The list is detached under the lock and closed outside it, so later takeResult
                // and peekResult calls see null.
                localResults = results;
                results = null;
            }
            if (localResults != null) {
                for (int i = 0; i < localResults.size(); ++i) {
                    closeQuietly(localResults.get(i));
                }
            }
            return true;
        }

        @Override
        public synchronized T getResult() {
            if (lazy) {
                ensureStarted();
            }
            DataSource<T> source = currentResult();
            return (source != null) ? source.getResult() : null;
        }
    }
}

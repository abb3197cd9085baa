/*
 * Holds the three column names of the timed event table, returned as one shared array by its
 * static getter.
 */
package app.storage.columns;

import org.jetbrains.annotations.NotNull;

public final class TimedEventColumns {

    @NotNull
    private static final String[] timedEventColumns = new String[]{"_id", "gtime", "details"};

    @NotNull
    public static final String[] getTimedEventColumns() {
        return timedEventColumns;
    }
}

/*
 * Holds the two column names of the batch table, handed out as one shared array by a static
 * getter.
 */
package app.storage.columns;

import org.jetbrains.annotations.NotNull;

public final class BatchColumns {

    @NotNull
    private static final String[] batchColumns = new String[]{"_id", "batch_data"};

    @NotNull
    public static final String[] getBatchColumns() {
        return batchColumns;
    }
}

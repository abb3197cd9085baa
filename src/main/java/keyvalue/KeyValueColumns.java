/*
 * Exposes a fixed list of four column names and returns the same array on every call.
 */
package keyvalue;

import org.jetbrains.annotations.NotNull;

public final class KeyValueColumns {

    @NotNull
    private static final String[] columns = new String[]{"_id", "key", "value", "timestamp"};

    public static final String[] getColumns() {
        return columns;
    }
}

/*
 * Holds the five column names of the property table, returned as the same array instance on every
 * getter call.
 */
package app.storage.columns;

import org.jetbrains.annotations.NotNull;

public final class PropertyColumns {

    @NotNull
    private static final String[] propertyColumns = new String[]{"_id", "name", "value", "last_tracked_time", "datatype"};

    @NotNull
    public static final String[] getPropertyColumns() {
        return propertyColumns;
    }
}

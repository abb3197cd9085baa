/*
 * Holds the column names of the attribute table and returns the same array instance from its
 * static getter.
 */
package app.storage.columns;

import org.jetbrains.annotations.NotNull;

public final class AttributeColumns {

    @NotNull
    private static final String[] attributeColumns = new String[]{"_id", "attribute_name", "attribute_value"};

    @NotNull
    public static final String[] getAttributeColumns() {
        // Callers share this one array, so an element changed by one caller is seen by all.
        return attributeColumns;
    }
}

/*
 * Declares one operation that yields a CryptoHelper for a given KeyType.
 */
package app.datacollect;

import app.data.CryptoHelper;
import app.data.KeyType;
import org.jetbrains.annotations.NotNull;

public interface RequestProcessor {
    @NotNull
    CryptoHelper execute(@NotNull KeyType keyType);
}

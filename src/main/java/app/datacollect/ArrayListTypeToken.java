/*
 * Captures the generic type ArrayList of SyncPoint so Gson can deserialize such lists despite type
 * erasure.
 */
package app.datacollect;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

public final class ArrayListTypeToken extends TypeToken<ArrayList<SyncPoint>> {
}

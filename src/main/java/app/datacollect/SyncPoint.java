package app.datacollect;

/**
 * Element type of the list ArrayListTypeToken reads with Gson.
 */
public final class SyncPoint {
}

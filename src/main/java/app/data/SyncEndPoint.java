package app.data;

/** The environment that collected data is synced to. */
public enum SyncEndPoint {
    E2_LIVE
}

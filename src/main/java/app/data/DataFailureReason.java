package app.data;

/** Why collecting or syncing data failed; NONE when it did not. */
public enum DataFailureReason {
    NONE
}

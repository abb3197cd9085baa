package callbacks;

/** A callback registered for push events in PushCallbackRegistry. */
public interface PushCallback {
}

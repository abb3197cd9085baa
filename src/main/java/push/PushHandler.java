package push;

/**
 * A registered app's handler for a push addressed to it (PushRegistry keeps one per app id).
 */
public interface PushHandler {

    void handle();
}

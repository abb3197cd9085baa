/*
 * Holds one registry instance and one static list of PushCallback entries, both created during
 * class initialization.
 */
package push.actions;

import java.util.ArrayList;
import java.util.List;

import callbacks.PushCallback;

import org.jetbrains.annotations.NotNull;

public final class PushCallbackRegistry {
    @NotNull
    public static final PushCallbackRegistry instance;
    @NotNull
    private static final List<PushCallback> listeners;

    /**
     * Every call returns the same static list, not a copy.
     */
    @NotNull
    public final List<PushCallback> getListeners() {
        return listeners;
    }

    private PushCallbackRegistry() {
    }

    static {
        instance = new PushCallbackRegistry();
        listeners = new ArrayList<>();
    }
}

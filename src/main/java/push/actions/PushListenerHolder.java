/*
 * Holds one optional PushMessageListener that can be set, replaced or cleared with null, and is
 * read back unchanged.
 */
package push.actions;

import com.moengage.pushbase.push.PushMessageListener;

import org.jetbrains.annotations.Nullable;

public final class PushListenerHolder {
    @Nullable
    private PushMessageListener listener;

    @Nullable
    public final PushMessageListener getListener() {
        return listener;
    }

    public final void setListener(@Nullable PushMessageListener pushMessageListener) {
        listener = pushMessageListener;
    }
}

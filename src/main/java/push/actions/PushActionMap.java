package push.actions;

import ip.v_2;

import java.util.HashMap;

import jp.f0_2;

import org.jetbrains.annotations.NotNull;

public final class PushActionMap {
    @NotNull
    private static final HashMap<String, String> actionMap;

    /**
     * Returns the shared map, so changes made through it affect every caller.
     */
    public static final HashMap getActionMap() {
        return actionMap;
    }

    static {
        // Both m_track and m_set map to track, so this map cannot be inverted without losing a
        // key.
        actionMap = f0_2.g(v_2.a("m_nav", "navigate"), v_2.a("m_track", "track"), v_2.a("m_share", "share"), v_2.a("m_call", "call"), v_2.a("m_copy", "copy"), v_2.a("m_set", "track"), v_2.a("m_remind_exact", "snooze"), v_2.a("m_remind_inexact", "remindLater"), v_2.a("m_custom", "custom"));
    }
}

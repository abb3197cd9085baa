/*
 * Maps nine short push action keys to action names in a static HashMap that is built once at class
 * load.
 */
package push.actions;

import kotlin.TuplesKt;

import java.util.HashMap;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class PushActionMap {
    @NotNull
    private static final HashMap<String, String> actionMap;

    public static final HashMap getActionMap() {
        return actionMap;
    }

    static {
        // m_track and m_set both map to track, so the values are not unique and the map cannot be
        // inverted one to one.
        actionMap = MapsKt.hashMapOf(TuplesKt.to("m_nav", "navigate"), TuplesKt.to("m_track", "track"), TuplesKt.to("m_share", "share"), TuplesKt.to("m_call", "call"), TuplesKt.to("m_copy", "copy"), TuplesKt.to("m_set", "track"), TuplesKt.to("m_remind_exact", "snooze"), TuplesKt.to("m_remind_inexact", "remindLater"), TuplesKt.to("m_custom", "custom"));
    }
}

/*
 * Process-wide session flags for locked, foreground and first-run states. The values live in
 * private static fields behind the singleton INSTANCE, so every caller reads and writes the same
 * state.
 */
package app.session2;

import org.jetbrains.annotations.NotNull;

public final class AppSessionState {

    @NotNull
    public static final AppSessionState INSTANCE = new AppSessionState();
    /**
     * Starts false by Java default, as does isAppInForeground.
     */
    private static boolean isLocked;
    private static boolean isAppInForeground;
    /**
     * Starts true, unlike the other two flags.
     */
    private static boolean firstRun = true;

    private AppSessionState() {
    }


    public final boolean isLocked() {
        return isLocked;
    }


    public final boolean isAppInForeground() {
        return isAppInForeground;
    }


    public final boolean isFirstRun() {
        return firstRun;
    }

    public final void setLocked(boolean locked) {
        isLocked = locked;
    }


    public final void setAppInForeground(boolean appInForeground) {
        isAppInForeground = appInForeground;
    }
}

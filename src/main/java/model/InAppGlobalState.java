/*
 * Immutable snapshot of three long values, a global delay, the last show time and the current
 * device time, exposed through getters and toString.
 */
package model;

import org.jetbrains.annotations.NotNull;

public final class InAppGlobalState {

    private final long globalDelay;

    private final long lastShowTime;

    private final long currentDeviceTime;

    @NotNull
    public String toString() {
        return "InAppGlobalState(globalDelay=" + this.globalDelay + ", lastShowTime=" + this.lastShowTime + ", currentDeviceTime=" + this.currentDeviceTime + ")";
    }

    /**
     * Arguments are stored in order with no checks; the class fixes no unit, so callers must pass
     * all three in matching units.
     */
    public InAppGlobalState(long globalDelay, long lastShowTime, long currentDeviceTime) {
        this.globalDelay = globalDelay;
        this.lastShowTime = lastShowTime;
        this.currentDeviceTime = currentDeviceTime;
    }

    public final long getCurrentDeviceTime() {
        return this.currentDeviceTime;
    }

    public final long getGlobalDelay() {
        return this.globalDelay;
    }

    public final long getLastShowTime() {
        return this.lastShowTime;
    }
}

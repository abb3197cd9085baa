/*
 * Immutable result of a device-add call: a success flag plus an optional TokenState.
 */
package device;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import analytics.model.TokenState;

public final class DeviceAddResponse {

    private final boolean isSuccess;
    /**
     * May be null even when isSuccess is true; the constructor does not tie the two together.
     */
    @Nullable
    private final TokenState tokenState;


    public DeviceAddResponse(boolean isSuccess, @Nullable TokenState tokenState) {
        this.isSuccess = isSuccess;
        this.tokenState = tokenState;
    }

    @Nullable
    public final TokenState getTokenState() {
        return this.tokenState;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints tokenState=null when no token state was given.
        return "DeviceAddResponse(isSuccess=" + this.isSuccess + ", tokenState=" + this.tokenState + ")";
    }
}

/*
 * Immutable success flag from a report-add call, with equality based on its value.
 */
package device;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportAddResponse {
    private final boolean isSuccess;

    public ReportAddResponse(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    /**
     * Two responses are equal exactly when their isSuccess flags match, whether or not they are
     * the same instance.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ReportAddResponse)) {
            return false;
        } else {
            ReportAddResponse other = (ReportAddResponse)object;
            return this.isSuccess == other.isSuccess;
        }
    }

    /**
     * The hash is 1 for a successful response and 0 otherwise; for example, new
     * ReportAddResponse(true).hashCode() is 1. Equal responses therefore always hash alike, as
     * equals requires.
     */
    @Override
    public int hashCode() {
        boolean success = this.isSuccess;
        if (success) {
            success = true;
        }

        return success ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "ReportAddResponse(isSuccess=" + this.isSuccess + ")";
    }
}

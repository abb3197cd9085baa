/*
 * Parses the application/octet-stream media type once at class load, so callers share one OkHttp
 * MediaType instead of parsing it each time.
 */
package app.datacollect;

import okhttp3.MediaType;

import org.jetbrains.annotations.NotNull;

public final class OctetStreamTypes {
    @NotNull
    public static final MediaType octetStreamType;

    static {
        MediaType.Companion companion = MediaType.Companion;
        octetStreamType = companion.get("application/octet-stream");
    }
}

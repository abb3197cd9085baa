package versioninfo;

import runtime.RuntimeVersion;

public final class VersionInfo {
    public static String getVersionString() {
        // Returns null when RuntimeVersion cannot be loaded.
        try {
            return RuntimeVersion.CURRENT.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}

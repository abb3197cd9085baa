package versioninfo;

import kotlin.KotlinVersion;

public final class VersionInfo {
    public static String getVersionString() {
        // Returns null when KotlinVersion cannot be loaded.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}

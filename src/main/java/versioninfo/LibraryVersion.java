package versioninfo;

/**
 * A library name with its version, as listed in the user agent ("name/version").
 */
public abstract class LibraryVersion {

    public abstract String getLibraryName();

    public abstract String getVersion();

    public static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersionValue(libraryName, version);
    }
}

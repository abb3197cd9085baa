package versioninfo;

/**
 * Gives the user agent: the libraries in use with their versions.
 */
public interface UserAgentProvider {

    String userAgent();
}

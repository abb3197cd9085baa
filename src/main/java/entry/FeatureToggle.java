/*
 * A single-method contract that reports whether a feature is turned on.
 */
package entry;

public interface FeatureToggle {
    boolean isFeatureEnabled();
}

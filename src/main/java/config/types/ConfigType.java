/*
 * Lists two config kinds, DEFAULT and APP, with ordinals 0 and 1.
 */
package config.types;

public enum ConfigType {
    DEFAULT,
    APP
}

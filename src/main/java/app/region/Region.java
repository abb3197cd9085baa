/*
 * Deprecated set of four regions; declaration order fixes each constant's ordinal.
 */
package app.region;

@Deprecated
public enum Region {
    Global,
    Europe,
    Russia,
    India
}

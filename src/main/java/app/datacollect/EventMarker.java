/*
 * Declares an interface with no members, so implementing it adds only a type.
 */
package app.datacollect;

public interface EventMarker {
}

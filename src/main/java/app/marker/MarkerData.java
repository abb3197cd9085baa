package app.marker;

/** The data of a map marker that a drawable resolver draws. */
public class MarkerData {
}

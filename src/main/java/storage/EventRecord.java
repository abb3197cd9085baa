package storage;

/** A stored event row of a key-value store. */
public class EventRecord {
}

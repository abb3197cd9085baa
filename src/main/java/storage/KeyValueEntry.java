package storage;

/** A key with its stored value in a key-value store. */
public class KeyValueEntry {
}

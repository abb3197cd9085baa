package app.data;

/** The kind of key a CryptoHelper works with. */
public class KeyType {
}

package app.data;

/** Encrypts and decrypts request data with one kind of key. */
public class CryptoHelper {
}

package app.requests;

/** The request a gateway sends second. */
public class SecondaryRequest {
}

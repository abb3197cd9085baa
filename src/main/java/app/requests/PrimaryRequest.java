package app.requests;

/** The request a gateway sends first. */
public class PrimaryRequest {
}

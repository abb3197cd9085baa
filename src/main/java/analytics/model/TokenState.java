package analytics.model;

/** The state of the push token that a device-add response reports. */
public class TokenState {
}

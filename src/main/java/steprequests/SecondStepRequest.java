package steprequests;

/** The request that starts the second step of a flow. */
public class SecondStepRequest {
}

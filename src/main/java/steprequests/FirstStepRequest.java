package steprequests;

/** The request that starts the first step of a flow. */
public class FirstStepRequest {
}

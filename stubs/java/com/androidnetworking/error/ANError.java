// Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: the error handed to a request's listener.
package com.androidnetworking.error;

/**
 * errorCode is the HTTP status (0 when no answer came), errorBody the answer's body, errorDetail one of
 * "connectionError", "responseFromServerError", "parseError".
 */
public class ANError extends Exception {

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(cause != null ? cause.getMessage() : errorDetail, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}

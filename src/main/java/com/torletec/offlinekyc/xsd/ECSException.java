package com.torletec.offlinekyc.xsd;

/**
 * Failure of a KYC step, carrying the error code and message that Messages copies into the
 * errCode and errMsg of the response it returns.
 */
public class ECSException extends Exception {
    private final String errorCode;
    private final String errorMessage;

    public ECSException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

// Stand-in for HyperVerge HyperSnap (co.hyperverge), which no registry serves: an error from a capture.
package co.hyperverge.hypersnapsdk.objects;

public class HVError {

    private final int errorCode;
    private final String errorMessage;

    public HVError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

// Stand-in for HyperVerge HyperSnap (co.hyperverge), which no registry serves: told the outcome of a face capture.
package co.hyperverge.hypersnapsdk.listeners;

import co.hyperverge.hypersnapsdk.objects.HVError;
import co.hyperverge.hypersnapsdk.objects.HVResponse;

public interface FaceCaptureCompletionHandler {

    void onResult(HVError error, HVResponse result);
}

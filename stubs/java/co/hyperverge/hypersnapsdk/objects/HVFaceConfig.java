// Stand-in for HyperVerge HyperSnap (co.hyperverge), which no registry serves: the settings of a face capture.
package co.hyperverge.hypersnapsdk.objects;

import org.json.JSONObject;

public class HVFaceConfig {

    private JSONObject livenessAPIHeaders;
    private boolean shouldReturnFullImageUrl;

    public void setLivenessAPIHeaders(JSONObject headers) {
        livenessAPIHeaders = headers;
    }

    public void setShouldReturnFullImageUrl(boolean shouldReturnFullImageUrl) {
        this.shouldReturnFullImageUrl = shouldReturnFullImageUrl;
    }
}

// Stand-in for HyperVerge HyperSnap (co.hyperverge), which no registry serves: the result of a capture.
package co.hyperverge.hypersnapsdk.objects;

import org.json.JSONObject;

public class HVResponse {

    private final JSONObject apiResult;
    private final JSONObject apiHeaders;
    private final String imageURI;
    private final String fullImageURI;

    public HVResponse(JSONObject apiResult, JSONObject apiHeaders, String imageURI, String fullImageURI) {
        this.apiResult = apiResult;
        this.apiHeaders = apiHeaders;
        this.imageURI = imageURI;
        this.fullImageURI = fullImageURI;
    }

    public JSONObject getApiResult() {
        return apiResult;
    }

    public JSONObject getApiHeaders() {
        return apiHeaders;
    }

    public String getImageURI() {
        return imageURI;
    }

    public String getFullImageURI() {
        return fullImageURI;
    }
}

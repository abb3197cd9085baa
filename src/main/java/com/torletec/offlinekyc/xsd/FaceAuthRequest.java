/*
 * Model of the face comparison request that XMLUtilities.getXML writes as a FaceAuthRequest
 * element. The token, requestId and s2sUrl fields become attributes, and the two images become
 * child elements. Every field marked required must be set before writing, because the Persister
 * refuses to write a required field that is null.
 */
package com.torletec.offlinekyc.xsd;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Asks the KYC server to compare two face photos, each given as Base64 text. Both images are mandatory.
 */
@Root(name = "FaceAuthRequest")
public class FaceAuthRequest implements Serializable {
    /**
     * Mandatory, so writing fails while this is null.
     */
    @Attribute(name = "token", required = true)
    private String token;

    /**
     * Optional, so it is left out of the XML when null.
     */
    @Attribute(name = "requestId", required = false)
    private String requestId;

    @Attribute(name = "s2sUrl", required = false)
    private String s2sUrl;

    /**
     * Held as element text rather than as an attribute, so long Base64 text sits in the element
     * content.
     */
    @Element(name = "FaceImage1", required = true)
    private String faceImage1;

    /**
     * Required just like FaceImage1, so both images must be set before the request can be written.
     */
    @Element(name = "FaceImage2", required = true)
    private String faceImage2;

    public String getToken() {
        return token;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getS2sUrl() {
        return s2sUrl;
    }

    public String getFaceImage1() {
        return faceImage1;
    }

    public String getFaceImage2() {
        return faceImage2;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setS2sUrl(String s2sUrl) {
        this.s2sUrl = s2sUrl;
    }

    public void setFaceImage1(String faceImage1) {
        this.faceImage1 = faceImage1;
    }

    public void setFaceImage2(String faceImage2) {
        this.faceImage2 = faceImage2;
    }
}

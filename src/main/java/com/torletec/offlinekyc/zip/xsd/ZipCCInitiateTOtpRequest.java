/*
 * Maps a ZipCCInitiateTOtpRequest XML element in the shared ZipCC request layout. It holds a
 * required token, optional requestId, s2sUrl and step attributes, and an optional HTTPResponse
 * child element that is read into its own mapped class.
 */
package com.torletec.offlinekyc.zip.xsd;

import com.torletec.offlinekyc.xsd.HTTPResponse;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ZipCCInitiateTOtpRequest")
public class ZipCCInitiateTOtpRequest implements Serializable {
    /**
     * Because the class is Serializable, an instance can also go through Java serialization. That
     * includes this HTTPResponse and fails with NotSerializableException if the object is not
     * Serializable.
     */
    @Element(name = "HTTPResponse", required = false)
    protected HTTPResponse httpResponse;

    @Attribute(name = "requestId", required = false)
    private String requestId;

    @Attribute(name = "s2sUrl", required = false)
    private String s2sUrl;

    @Attribute(name = "step", required = false)
    protected String step;

    /**
     * There is no required flag, so the default applies and a missing token fails the read.
     */
    @Attribute(name = "token")
    private String token;

    public HTTPResponse getHttpResponse() {
        return httpResponse;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getS2sUrl() {
        return s2sUrl;
    }

    public String getStep() {
        return step;
    }

    public String getToken() {
        return token;
    }

    public void setHttpResponse(final HTTPResponse httpResponse) {
        this.httpResponse = httpResponse;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setS2sUrl(String s2sUrl) {
        this.s2sUrl = s2sUrl;
    }

    public void setStep(final String step) {
        this.step = step;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Maps a ZipCCOtpRequest XML element in the same layout as the other ZipCC request classes. It has
 * token, requestId, s2sUrl and step attributes plus an optional HTTPResponse child element, each
 * exposed by a plain getter and setter.
 */
package com.torletec.offlinekyc.zip.xsd;

import com.torletec.offlinekyc.xsd.HTTPResponse;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ZipCCOtpRequest")
public class ZipCCOtpRequest implements Serializable {

    @Element(name = "HTTPResponse", required = false)
    protected HTTPResponse httpResponse;

    @Attribute(name = "requestId", required = false)
    private String requestId;

    @Attribute(name = "s2sUrl", required = false)
    private String s2sUrl;

    @Attribute(name = "step", required = false)
    protected String step;

    /**
     * With no required flag, the Simple XML default makes token mandatory when reading. requestId,
     * s2sUrl, step and httpResponse can all be missing and stay null.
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

/*
 * Model of the request that asks the KYC server to send an OTP, written by XMLUtilities.getXML as
 * an OtpAuthGenerateRequest element. The token and mobileNumber attributes are both required, and
 * writing fails while either is null. The requestId and s2sUrl attributes are optional, and the
 * text template is an optional child element.
 */
package com.torletec.offlinekyc.xsd;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Asks the KYC server to send an OTP to the mobile number. The token attribute is mandatory.
 */
@Root(name = "OtpAuthGenerateRequest")
public class OtpAuthGenerateRequest implements Serializable {
    @Attribute(name = "token", required = true)
    private String token;

    @Attribute(name = "requestId", required = false)
    private String requestId;

    @Attribute(name = "s2sUrl", required = false)
    private String s2sUrl;

    /**
     * Required like token, so the Persister will not write the request while this is null.
     */
    @Attribute(name = "mobileNumber", required = true)
    private String mobileNumber;

    /**
     * Optional message text, kept as element content so it can hold characters that would be
     * awkward in an attribute.
     */
    @Element(name = "TextTemplate", required = false)
    private String textTemplate;

    /**
     * A primitive int, so it is always written, as 0 when it was never set.
     */
    @Attribute(name = "maxAttempts", required = false)
    private int maxAttempts;

    public String getToken() {
        return token;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getS2sUrl() {
        return s2sUrl;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getTextTemplate() {
        return textTemplate;
    }

    public int getMaxAttempts() {
        return maxAttempts;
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

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTextTemplate(String textTemplate) {
        this.textTemplate = textTemplate;
    }

    public void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }
}

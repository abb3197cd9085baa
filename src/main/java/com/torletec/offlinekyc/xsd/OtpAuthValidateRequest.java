/*
 * Model of the OTP check request, written by XMLUtilities.getXML as an OtpAuthValidateRequest
 * element with every value as an attribute. The token and otp attributes must both be set before
 * writing.
 */
package com.torletec.offlinekyc.xsd;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Sends the OTP the user typed to the KYC server for checking. The token and otp attributes are mandatory.
 */
@Root(name = "OtpAuthValidateRequest")
public class OtpAuthValidateRequest implements Serializable {
    /**
     * Required, so the Persister will not write the request while this is null.
     */
    @Attribute(name = "token", required = true)
    private String token;

    @Attribute(name = "requestId", required = false)
    private String requestId;

    @Attribute(name = "s2sUrl", required = false)
    private String s2sUrl;

    /**
     * Holds the OTP exactly as typed and is required, so writing fails while it is null.
     */
    @Attribute(name = "otp", required = true)
    private String otp;

    public String getToken() {
        return token;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getS2sUrl() {
        return s2sUrl;
    }

    public String getOtp() {
        return otp;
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

    public void setOtp(String otp) {
        this.otp = otp;
    }
}

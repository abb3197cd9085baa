package com.torletec.offlinekyc.zip.xsd;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Asks the KYC server for the offline KYC url. The token attribute is mandatory.
 */
@Root(name = "GetOKYCUrlRequest")
public class GetOKYCUrlRequest implements Serializable {
    @Attribute(name = "token", required = true)
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

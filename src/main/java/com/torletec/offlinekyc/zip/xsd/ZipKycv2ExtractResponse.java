/*
 * Simple XML maps the reply's err flag, error code and error message to attributes, and the KYC
 * payload to a nested ECSZipKycData element.
 */
package com.torletec.offlinekyc.zip.xsd;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to ZipKycv2ExtractRequest: the KYC data read from the zip, or the error.
 */
@Root(name = "ZipKycv2ExtractResponse")
public class ZipKycv2ExtractResponse implements Serializable {
    /**
     * err is the one required attribute, so reading a reply without it fails instead of defaulting
     * to false.
     */
    @Attribute(name = "err", required = true)
    protected boolean err;

    @Attribute(name = "errCode", required = false)
    protected String errCode;

    @Attribute(name = "errMsg", required = false)
    protected String errMsg;

    /**
     * An error reply may omit this element, and getKycData then returns null; there is no setter,
     * so only deserialization fills it.
     */
    @Element(name = "ECSZipKycData", required = false)
    protected ECSZipKycData kycData;

    public boolean isErr() {
        return err;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErr(boolean err) {
        this.err = err;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public ECSZipKycData getKycData() {
        return kycData;
    }
}

/*
 * Model that XMLUtilities.parseXML fills from the server's GetOKYCUrlResponse element. The url has
 * no setter, so only parsing fills it, since the Persister sets the annotated fields directly.
 */
package com.torletec.offlinekyc.zip.xsd;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Reply to GetOKYCUrlRequest: the offline KYC url, or the error.
 */
@Root(name = "GetOKYCUrlResponse")
public class GetOKYCUrlResponse implements Serializable {
    /**
     * Required, so a reply without err fails to parse.
     */
    @Attribute(name = "err", required = true)
    protected boolean err;

    @Attribute(name = "errCode", required = false)
    protected String errCode;

    @Attribute(name = "errMsg", required = false)
    protected String errMsg;

    /**
     * Optional and may be absent, for example on error, in which case getUrl returns null.
     */
    @Attribute(name = "url", required = false)
    protected String url;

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

    public String getUrl() {
        return url;
    }
}

/*
 * Model that XMLUtilities.parseXML fills from the server's OtpAuthValidateResponse element: an err
 * flag, plus a code and message that explain a failure.
 */
package com.torletec.offlinekyc.xsd;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Reply to OtpAuthValidateRequest. Only err is mandatory.
 */
@Root(name = "OtpAuthValidateResponse")
public class OtpAuthValidateResponse implements Serializable {
    /**
     * Required, so a reply without err fails to parse.
     */
    @Attribute(name = "err", required = true)
    protected boolean err;

    /**
     * Present only when the server sends it, and null otherwise.
     */
    @Attribute(name = "errCode", required = false)
    protected String errCode;

    @Attribute(name = "errMsg", required = false)
    protected String errMsg;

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
}

/*
 * Maps a ZipCCOtpResponse XML element: a required err flag, optional errCode and errMsg, step and
 * nextStep attributes, and an optional HTTPRequest child element. Its members are the same as in
 * the initialize and initiate responses.
 */
package com.torletec.offlinekyc.zip.xsd;

import com.torletec.offlinekyc.xsd.HTTPRequest;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ZipCCOtpResponse")
public class ZipCCOtpResponse implements Serializable {
    /**
     * required = true restates the Simple XML default, so a response without err fails to read.
     * The primitive field starts as false on an object made by its constructor.
     */
    @Attribute(name = "err", required = true)
    protected boolean err;

    @Attribute(name = "errCode", required = false)
    protected String errCode;

    @Attribute(name = "errMsg", required = false)
    protected String errMsg;

    @Element(name = "HTTPRequest", required = false)
    protected HTTPRequest httpRequest;

    /**
     * step and nextStep are free text, and nothing here checks that they differ or follow any
     * order.
     */
    @Attribute(name = "nextStep", required = false)
    protected String nextStep;

    @Attribute(name = "step", required = false)
    protected String step;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public HTTPRequest getHttpRequest() {
        return httpRequest;
    }

    public String getNextStep() {
        return nextStep;
    }

    public String getStep() {
        return step;
    }

    public boolean isErr() {
        return err;
    }

    public void setErr(final boolean err) {
        this.err = err;
    }

    public void setErrCode(final String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(final String errMsg) {
        this.errMsg = errMsg;
    }

    public void setHttpRequest(HTTPRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    public void setNextStep(final String nextStep) {
        this.nextStep = nextStep;
    }

    public void setStep(final String step) {
        this.step = step;
    }
}

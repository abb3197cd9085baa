/*
 * Maps a ZipCCInitializeResponse XML element: an err flag, optional errCode and errMsg, step and
 * nextStep attributes, and an optional HTTPRequest child element. It has the same members as the
 * other ZipCC response classes, apart from captchaImage.
 */
package com.torletec.offlinekyc.zip.xsd;

import com.torletec.offlinekyc.xsd.HTTPRequest;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ZipCCInitializeResponse")
public class ZipCCInitializeResponse implements Serializable {

    /**
     * This is written without required = true, but Simple XML defaults to required anyway. It
     * therefore behaves like the explicitly required err in the captcha and OTP responses, and a
     * missing err fails the read.
     */
    @Attribute(name = "err")
    protected boolean err;

    /**
     * errCode and errMsg are optional, so a response with err set may still have both null.
     * Callers should not assume a message exists.
     */
    @Attribute(name = "errCode", required = false)
    protected String errCode;

    @Attribute(name = "errMsg", required = false)
    protected String errMsg;

    @Element(name = "HTTPRequest", required = false)
    protected HTTPRequest httpRequest;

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

    public void setHttpRequest(final HTTPRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    public void setNextStep(final String nextStep) {
        this.nextStep = nextStep;
    }

    public void setStep(final String step) {
        this.step = step;
    }
}

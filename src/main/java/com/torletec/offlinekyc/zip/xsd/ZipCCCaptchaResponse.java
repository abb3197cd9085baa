/*
 * Maps a ZipCCCaptchaResponse XML element: an err flag, optional errCode and errMsg attributes,
 * step and nextStep attributes, and optional captchaImage and HTTPRequest child elements. Among
 * the response classes only this one adds captchaImage, which is kept as a string with no decoding
 * here.
 */
package com.torletec.offlinekyc.zip.xsd;

import com.torletec.offlinekyc.xsd.HTTPRequest;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ZipCCCaptchaResponse")
public class ZipCCCaptchaResponse implements Serializable {
    @Element(name = "captchaImage", required = false)
    protected String captchaImage;

    /**
     * err is required and primitive, so a missing err attribute fails the read. A boolean field
     * cannot be null, so a freshly constructed object reports false until setErr is called.
     */
    @Attribute(name = "err", required = true)
    protected boolean err;

    @Attribute(name = "errCode", required = false)
    protected String errCode;

    @Attribute(name = "errMsg", required = false)
    protected String errMsg;

    /**
     * This child element may be null. Java serialization of this object also serializes the
     * HTTPRequest it holds, so that object has to be Serializable or writeObject throws
     * NotSerializableException.
     */
    @Element(name = "HTTPRequest", required = false)
    protected HTTPRequest httpRequest;

    @Attribute(name = "nextStep", required = false)
    protected String nextStep;

    @Attribute(name = "step", required = false)
    protected String step;

    public String getCaptchaImage() {
        return captchaImage;
    }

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

    public void setCaptchaImage(final String captchaImage) {
        this.captchaImage = captchaImage;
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

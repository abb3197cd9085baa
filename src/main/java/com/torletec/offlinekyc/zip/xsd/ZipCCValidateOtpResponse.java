/*
 * Simple XML mapping for a ZipCCValidateOtpResponse root element. The only required attribute is
 * the boolean err, which signals failure. errCode, errMsg, nextStep and step are optional strings,
 * and they stay null when absent. The zipContents element holds the returned zip bytes, and an
 * optional nested HTTPRequest element may come with it. The accessors expose the fields directly.
 */
package com.torletec.offlinekyc.zip.xsd;

import com.torletec.offlinekyc.xsd.HTTPRequest;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ZipCCValidateOtpResponse")
public class ZipCCValidateOtpResponse implements Serializable {

	@Element(name = "HTTPRequest", required = false)
	protected HTTPRequest httpRequest;

	/**
	 * Required, so a document without err fails to read rather than silently meaning success
	 * through the primitive default of false.
	 */
	@Attribute(name = "err", required = true)
	protected boolean err;

	@Attribute(name = "errCode", required = false)
	protected String errCode;

	@Attribute(name = "errMsg", required = false)
	protected String errMsg;

	/**
	 * Null whenever the element is absent, so callers should check err and this field before using
	 * the bytes.
	 */
	@Element(name = "zipContents", required = false)
	protected byte[] zipContents;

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

	/**
	 * Returns the stored array itself, so changes made by the caller are visible through this
	 * object.
	 */
	public byte[] getZipContents() {
		return zipContents;
	}

	public boolean isErr() {
		return err;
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

	public void setHttpRequest(HTTPRequest httpRequest) {
	this.httpRequest = httpRequest;
	}

	public void setNextStep(String nextStep) {
		this.nextStep = nextStep;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public void setZipContents(byte[] zipContents) {
		this.zipContents = zipContents;
	}

}

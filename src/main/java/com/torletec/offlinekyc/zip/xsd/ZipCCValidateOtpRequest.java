/*
 * Simple XML mapping for a ZipCCValidateOtpRequest root element that carries an OTP validation
 * call. token is the only required attribute, so reading XML without it fails. requestId, s2sUrl
 * and step may be absent and then stay null. The optional nested HTTPResponse element is likewise
 * null when missing. The accessors only get and set these fields.
 */
package com.torletec.offlinekyc.zip.xsd;

import com.torletec.offlinekyc.xsd.HTTPResponse;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ZipCCValidateOtpRequest")
public class ZipCCValidateOtpRequest implements Serializable{
	
	/**
	 * Optional, so a request without a captured HTTP response still deserializes, with this field
	 * left null.
	 */
	@Element(name = "HTTPResponse", required = false)
	protected HTTPResponse httpResponse;
	
	@Attribute(name = "requestId", required = false)
	private String requestId;
	
	@Attribute(name = "s2sUrl", required = false)
	private String s2sUrl;
	
	/**
	 * Required, so the Simple Persister rejects input that lacks this attribute instead of leaving
	 * it null.
	 */
	@Attribute(name = "token", required = true)
	private String token;
	
	@Attribute(name = "step", required = false)
	protected String step;

	public HTTPResponse getHttpResponse() {
		return httpResponse;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getS2sUrl() {
		return s2sUrl;
	}

	public String getStep() {
		return step;
	}

	public String getToken() {
		return token;
	}

	public void setHttpResponse(HTTPResponse httpResponse) {
		this.httpResponse = httpResponse;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setS2sUrl(String s2sUrl) {
		this.s2sUrl = s2sUrl;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public void setToken(String token) {
		this.token = token;
	}

}

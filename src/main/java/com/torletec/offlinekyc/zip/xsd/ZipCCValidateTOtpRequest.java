/*
 * Simple XML mapping for a ZipCCValidateTOtpRequest root element that carries a validation call
 * for a TOTP variant. It has the same fields as the OTP request: token, requestId, s2sUrl and step
 * attributes, plus an optional nested HTTPResponse. Only token must be present. The other values
 * stay null when they are missing. The accessors are plain getters and setters.
 */
package com.torletec.offlinekyc.zip.xsd;

import com.torletec.offlinekyc.xsd.HTTPResponse;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ZipCCValidateTOtpRequest")
public class ZipCCValidateTOtpRequest implements Serializable {

	@Element(name = "HTTPResponse", required = false)
	protected HTTPResponse httpResponse;

	@Attribute(name = "token")
	private String token;

	@Attribute(name = "step", required = false)
	protected String step;

	/**
	 * Optional, left null when the request has no identifier attribute.
	 */
	@Attribute(name = "requestId", required = false)
	private String requestId;

	@Attribute(name = "s2sUrl", required = false)
	private String s2sUrl;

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

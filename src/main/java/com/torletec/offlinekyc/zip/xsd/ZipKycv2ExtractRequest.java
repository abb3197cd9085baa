/*
 * Simple XML mapping for a ZipKycv2ExtractRequest root element, which asks for zip data to be
 * extracted. The zip payload comes as the required ZipData element string, and zipPassword and
 * token are required attributes. Reading fails if any of these three is missing. requestId and
 * s2sUrl are optional and stay null when absent. customPdfFlag stays false when its attribute is
 * missing.
 */
package com.torletec.offlinekyc.zip.xsd;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ZipKycv2ExtractRequest")
public class ZipKycv2ExtractRequest implements Serializable {

	/**
	 * Stored as a String rather than bytes, so any encoding of the zip is left to the producer and
	 * consumer of this element.
	 */
	@Element(name = "ZipData", required = true)
	protected String zipData;

	@Attribute(name = "requestId", required = false)
	private String requestId;

	@Attribute(name = "s2sUrl", required = false)
	private String s2sUrl;

	@Attribute(name = "token", required = true)
	private String token;

	@Attribute(name = "zipPassword", required = true)
	protected String zipPassword;

	/**
	 * Primitive boolean, so an absent attribute reads as false rather than null.
	 */
	@Attribute(name = "customPdfFlag", required = false)
	protected boolean customPdfFlag;

	public String getRequestId() {
		return requestId;
	}

	public String getS2sUrl() {
		return s2sUrl;
	}

	public String getToken() {
		return token;
	}

	public String getZipData() {
		return zipData;
	}

	public String getZipPassword() {
		return zipPassword;
	}

	public boolean isCustomPdfFlag() {
		return customPdfFlag;
	}

	public void setCustomPdfFlag(boolean value) {
		this.customPdfFlag = value;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setS2sUrl(String s2sUrl) {
		this.s2sUrl = s2sUrl;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setZipData(String zipData) {
		this.zipData = zipData;
	}

	public void setZipPassword(String zipPassword) {
		this.zipPassword = zipPassword;
	}

}

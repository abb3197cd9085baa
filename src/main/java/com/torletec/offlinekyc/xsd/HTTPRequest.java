package com.torletec.offlinekyc.xsd;

import java.io.Serializable;
import java.util.HashMap;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

/**
 * A web request the KYC server asks the client to make on its behalf (a step of the Aadhaar site
 * flow). The client makes it through ClientConnector and sends the HTTPResponse back in its next
 * request.
 */
@Root(name = "HTTPRequest")
public class HTTPRequest implements Serializable {
    @Attribute(name = "method")
    protected String method;

    @Attribute(name = "url")
    protected String url;

    @Attribute(name = "referrerUrl", required = false)
    protected String referrerUrl;

    /**
     * Connect and read timeout in milliseconds; 0 waits without limit.
     */
    @Attribute(name = "timeout", required = false)
    protected int timeout;

    @Attribute(name = "ignoreContentType", required = false)
    protected boolean ignoreContentType;

    @ElementMap(name = "Cookies", entry = "Cookie", key = "name", attribute = true, required = false)
    protected HashMap<String, String> cookies;

    @ElementMap(name = "Headers", entry = "Header", key = "name", attribute = true, required = false)
    protected HashMap<String, String> header;

    @ElementMap(name = "PostParams", entry = "Param", key = "name", attribute = true, required = false)
    protected HashMap<String, String> postParams;

    /**
     * Body text in which each custom parameter of the client stands as its name in braces.
     */
    @Element(name = "DynamicPostParamsTemplate", required = false)
    protected String dynamicPostParamsTemplate;

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getReferrerUrl() {
        return referrerUrl;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isIgnoreContentType() {
        return ignoreContentType;
    }

    public HashMap<String, String> getCookies() {
        return cookies;
    }

    public HashMap<String, String> getHeader() {
        return header;
    }

    public HashMap<String, String> getPostParams() {
        return postParams;
    }

    public String getDynamicPostParamsTemplate() {
        return dynamicPostParamsTemplate;
    }
}

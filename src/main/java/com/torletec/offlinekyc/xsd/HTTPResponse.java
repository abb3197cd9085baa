/*
 * Model of what came back for an HTTPRequest, written through XMLUtilities into the client's next
 * request to the KYC server. Status, url and content type are attributes. Cookies and headers are
 * maps keyed by name, written as Cookie and Header entries with the name as an attribute. The body
 * goes as Base64 text in the Data element.
 */
package com.torletec.offlinekyc.xsd;

import java.io.Serializable;
import java.util.HashMap;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

/**
 * What came back for an HTTPRequest: status, content type, the cookies and headers set, and the
 * body as Base64 text.
 */
@Root(name = "HTTPResponse")
public class HTTPResponse implements Serializable {
    /**
     * A primitive int is never null, so it is always written, as 0 when it was never set.
     */
    @Attribute(name = "statusCode")
    protected int statusCode;

    @Attribute(name = "url", required = false)
    protected String url;

    @Attribute(name = "contentType", required = false)
    protected String contentType;

    /**
     * Each map entry becomes one Cookie element whose name attribute holds the key. A null map is
     * skipped because the element is optional.
     */
    @ElementMap(name = "Cookies", entry = "Cookie", key = "name", attribute = true, required = false)
    protected HashMap<String, String> cookies;

    @ElementMap(name = "Headers", entry = "Header", key = "name", attribute = true, required = false)
    protected HashMap<String, String> header;

    /**
     * The body is kept as Base64 text so that binary bodies such as images can travel inside the
     * XML.
     */
    @Element(name = "Data", required = false)
    protected String data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public HashMap<String, String> getCookies() {
        return cookies;
    }

    public HashMap<String, String> getHeader() {
        return header;
    }

    public String getData() {
        return data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * The map is stored as given, not copied, so any change the caller makes afterwards shows up
     * when the response is written.
     */
    public void setCookies(HashMap<String, String> cookies) {
        this.cookies = cookies;
    }

    public void setHeader(HashMap<String, String> header) {
        this.header = header;
    }

    public void setData(String data) {
        this.data = data;
    }
}

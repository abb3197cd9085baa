/*
 * Runs without Robolectric, because only model objects and XML strings are involved. The round
 * trip fills a request, including a nested HTTPResponse with a cookie map, and compares every
 * field after writing it out and reading it back. The reply test reads hand-written XML and checks
 * that attributes, the nested HTTPRequest and its PostParams map are bound. The last test accepts
 * any exception as the refusal.
 */
package com.torletec.offlinekyc.xsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torletec.offlinekyc.zip.xsd.ZipCCOtpRequest;
import com.torletec.offlinekyc.zip.xsd.ZipCCOtpResponse;

import java.util.HashMap;

import org.junit.Test;

/**
 * The KYC steps talk to the server in XML made and read by XMLUtilities: a request with the
 * HTTPResponse of the last step comes back whole, a reply carrying the next HTTPRequest is read,
 * and a reply without its required err attribute is refused.
 */
public class XMLUtilitiesTest {

    @Test
    public void otpRequestRoundTripsWithItsHttpResponse() throws Exception {
        HTTPResponse httpResponse = new HTTPResponse();
        httpResponse.setStatusCode(200);
        httpResponse.setContentType("text/html");
        // The data is carried as an opaque string and must come back unchanged, not decoded.
        httpResponse.setData("PGh0bWw+PC9odG1sPg==");
        HashMap<String, String> cookies = new HashMap<String, String>();
        cookies.put("JSESSIONID", "abc123");
        httpResponse.setCookies(cookies);
        ZipCCOtpRequest request = new ZipCCOtpRequest();
        request.setToken("token-1");
        request.setRequestId("agent");
        request.setStep("2");
        request.setHttpResponse(httpResponse);

        // parseXML is given the class to build, and its result is cast back to the request type.
        ZipCCOtpRequest read = (ZipCCOtpRequest) XMLUtilities.parseXML(ZipCCOtpRequest.class,
                XMLUtilities.getXML(request));

        assertEquals("token-1", read.getToken());
        assertEquals("agent", read.getRequestId());
        assertEquals("2", read.getStep());
        // s2sUrl is never set, and an unset field must read back as null.
        assertNull(read.getS2sUrl());
        assertEquals(200, read.getHttpResponse().getStatusCode());
        assertEquals("text/html", read.getHttpResponse().getContentType());
        assertEquals("PGh0bWw+PC9odG1sPg==", read.getHttpResponse().getData());
        assertEquals("abc123", read.getHttpResponse().getCookies().get("JSESSIONID"));
    }

    @Test
    public void replyCarriesTheNextHttpRequest() throws Exception {
        String xml = "<ZipCCOtpResponse err=\"false\" step=\"1\" nextStep=\"2\">"
                + "<HTTPRequest method=\"POST\" url=\"https://site.example/otp\" timeout=\"30000\">"
                + "<PostParams><Param name=\"uid\">1234</Param></PostParams>"
                + "</HTTPRequest></ZipCCOtpResponse>";

        ZipCCOtpResponse response = (ZipCCOtpResponse) XMLUtilities.parseXML(ZipCCOtpResponse.class, xml);

        assertFalse(response.isErr());
        assertEquals("2", response.getNextStep());
        assertEquals("POST", response.getHttpRequest().getMethod());
        assertEquals("https://site.example/otp", response.getHttpRequest().getUrl());
        // The timeout attribute is text in the XML but must come back bound as the number 30000.
        assertEquals(30000, response.getHttpRequest().getTimeout());
        assertEquals("1234", response.getHttpRequest().getPostParams().get("uid"));
        // The XML has no cookies element, so the map must be null, not empty.
        assertTrue(response.getHttpRequest().getCookies() == null);
    }

    @Test
    public void replyWithoutErrIsRefused() {
        try {
            XMLUtilities.parseXML(ZipCCOtpResponse.class, "<ZipCCOtpResponse step=\"1\"/>");
            // fail throws an AssertionError, which is not an Exception, so the catch below does
            // not swallow it and the test fails.
            fail("a reply without err was read");
        } catch (Exception expected) {
            // the required err attribute is missing
        }
    }
}

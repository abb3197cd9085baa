/*
 * Calls get against the test API twice. A known page must come back with status 200, an HTML
 * content type and a Base64 body that decodes to the page text. An unknown path must keep its 404
 * status and still carry the server's error text, Base64-packed, rather than throwing.
 */
package com.torletec.offlinekyc.httputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.torletec.offlinekyc.utilities.Base64;
import com.torletec.offlinekyc.xsd.HTTPResponse;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline-KYC library fetches a page for its server and packs status, type and Base64 body; errors pass through. */
@RunWith(RobolectricTestRunner.class)
public class ClientConnectorTest extends AppTest {

    @Test
    public void pageIsPackedAndAnErrorStatusPassesThrough() throws Exception {
        HTTPResponse page = ClientConnector.get(LoanFlow.API + "stub/info/okyc", null, 10_000, false,
                new HashMap<>(), new HashMap<>());
        assertEquals(200, page.getStatusCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        // The body is only stored Base64-encoded, so it is decoded as UTF-8 before it is searched.
        assertTrue(new String(Base64.decode(page.getData()), StandardCharsets.UTF_8).contains("<p>okyc</p>"));

        // Passes null where the first call passes empty maps, so both forms are accepted.
        HTTPResponse missing = ClientConnector.get(LoanFlow.API + "stub/nothing", null, 10_000, false, null, null);
        assertEquals(404, missing.getStatusCode());
        // The error page's body is packed the same way as a successful one.
        assertTrue(new String(Base64.decode(missing.getData()), StandardCharsets.UTF_8).contains("No such endpoint"));
    }
}

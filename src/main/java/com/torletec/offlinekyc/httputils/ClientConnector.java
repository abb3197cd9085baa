/*
 * get and post both go through execute, and post first builds a form-encoded body. execute follows
 * redirects itself, hop by hop, keeping one cookie map for the whole chain. That map starts as a
 * copy of the caller's cookies, gains every Set-Cookie on each hop, and is sent on the next hop.
 * The final non-redirect response is packed with the final URL, the content type, the cookie map,
 * the last value of each header, and the body read from either the input or the error stream. Each
 * hop's connection is disconnected before the next one opens.
 */
package com.torletec.offlinekyc.httputils;

import com.torletec.offlinekyc.utilities.Base64;
import com.torletec.offlinekyc.xsd.HTTPResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the web requests the KYC server asks for (HTTPRequest) from this device and packs what
 * came back into an HTTPResponse for the server: the status, content type, the cookies (those
 * sent plus those set on the way, redirects included) and the body as Base64 text.
 */
public class ClientConnector {
    /**
     * At most this many redirects are followed; a redirect answer on request 21 throws.
     */
    private static final int MAX_REDIRECTS = 20;

    public static HTTPResponse get(String url, String referrerUrl, int timeout, boolean ignoreContentType,
            HashMap<String, String> cookies, HashMap<String, String> header) throws IOException {
        // A null body makes execute send no output and no default Content-Type.
        return execute("GET", url, referrerUrl, timeout, cookies, header, null, ignoreContentType);
    }

    /**
     * The body is the post parameters, form encoded, followed by the template when there is one;
     * in the template each "{name}" of the custom parameters is replaced by its value, form
     * encoded.
     */
    public static HTTPResponse post(String url, String referrerUrl, int timeout, HashMap<String, String> cookies,
            HashMap<String, String> header, HashMap<String, String> postParams, String dynamicPostParamsTemplate,
            HashMap<String, String> customParams, boolean ignoreContentType) throws IOException {
        // HashMap iteration order is unspecified, so the order of the parameters in the body is
        // too.
        StringBuilder body = new StringBuilder();
        if (postParams != null) {
            for (Map.Entry<String, String> param : postParams.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Keys and values are encoded with URLEncoder; for example, a parameter a with
                // value "1 2" becomes "a=1+2".
                body.append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            }
        }
        if (dynamicPostParamsTemplate != null) {
            String dynamic = dynamicPostParamsTemplate;
            if (customParams != null) {
                for (Map.Entry<String, String> param : customParams.entrySet()) {
                    // Only the substituted values are encoded, not the template. For example,
                    // "x={id}" with id "7&8" becomes "x=7%268". A placeholder without a matching
                    // custom parameter stays as written.
                    dynamic = dynamic.replace("{" + param.getKey() + "}", encode(param.getValue()));
                }
            }
            // The '&' is added only when both parts are non-empty, so an empty template adds
            // nothing.
            if (body.length() > 0 && dynamic.length() > 0) {
                body.append('&');
            }
            body.append(dynamic);
        }
        return execute("POST", url, referrerUrl, timeout, cookies, header, body.toString(), ignoreContentType);
    }

    private static HTTPResponse execute(String method, String url, String referrerUrl, int timeout,
            HashMap<String, String> cookies, HashMap<String, String> header, String body,
            boolean ignoreContentType) throws IOException {
        // Working on a copy leaves the caller's map unchanged while cookies gathered along the
        // chain are added.
        HashMap<String, String> jar = new HashMap<String, String>();
        if (cookies != null) {
            jar.putAll(cookies);
        }
        URL target = new URL(url);
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            try {
                // Turning off automatic redirects lets this loop read Set-Cookie from every hop
                // and resend the cookies on the next one.
                connection.setInstanceFollowRedirects(false);
                // HttpURLConnection takes these timeouts in milliseconds, and 0 means no limit.
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setRequestMethod(method);
                if (header != null) {
                    for (Map.Entry<String, String> entry : header.entrySet()) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                // The Referer and Cookie set after the caller's headers replace any same-named
                // entries from the header map.
                if (referrerUrl != null) {
                    connection.setRequestProperty("Referer", referrerUrl);
                }
                if (!jar.isEmpty()) {
                    connection.setRequestProperty("Cookie", cookieHeader(jar));
                }
                if (body != null) {
                    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                    connection.setDoOutput(true);
                    // A Content-Type from the caller's headers is kept; otherwise the form type is
                    // assumed.
                    if (connection.getRequestProperty("Content-Type") == null) {
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    }
                    // The fixed length is the UTF-8 byte count, which differs from the string
                    // length for non-ASCII text.
                    connection.setFixedLengthStreamingMode(bytes.length);
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(bytes);
                    } finally {
                        out.close();
                    }
                }
                int status = connection.getResponseCode();
                // Cookies are read before the redirect check, so a cookie set by a redirect answer
                // reaches the next request.
                readCookies(connection, jar);
                String location = connection.getHeaderField("Location");
                // A 3xx answer without a Location header is treated as the final response.
                if (status >= 300 && status < 400 && location != null) {
                    if (redirects >= MAX_REDIRECTS) {
                        throw new IOException("Too many redirects from " + url);
                    }
                    // Resolving against the current URL handles relative Location values.
                    target = new URL(target, location);
                    // A redirect after a POST is followed with a GET, as browsers do.
                    if (status != 307 && status != 308) {
                        method = "GET";
                        body = null;
                    }
                    continue;
                }
                String contentType = connection.getContentType();
                if (contentType == null) {
                    contentType = "";
                }
                // An empty content type counts as text; ignoreContentType accepts any type.
                if (!ignoreContentType && !isTextType(contentType)) {
                    throw new IOException("Unhandled content type " + contentType + " from " + target);
                }
                HTTPResponse response = new HTTPResponse();
                response.setStatusCode(status);
                response.setUrl(target.toString());
                response.setContentType(contentType);
                // The response carries the whole map, including the caller's original cookies.
                response.setCookies(jar);
                HashMap<String, String> headers = new HashMap<String, String>();
                for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                    if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                        // For a header with several values only the last is kept, and the status
                        // line's null key is skipped.
                        headers.put(entry.getKey(), entry.getValue().get(entry.getValue().size() - 1));
                    }
                }
                response.setHeader(headers);
                // The body is always Base64 text, whatever its content type.
                response.setData(Base64.encode(readBody(connection, status)));
                return response;
            } finally {
                // The finally block also runs on continue, so each redirect hop's connection is
                // closed before the next opens.
                connection.disconnect();
            }
        }
    }

    private static boolean isTextType(String contentType) {
        String type = contentType.toLowerCase();
        // For example, "application/json; charset=utf-8" and "text/html" pass, while "image/png"
        // fails.
        return type.isEmpty() || type.startsWith("text/") || type.contains("xml") || type.contains("json");
    }

    private static String encode(String value) throws IOException {
        // A null value is encoded as an empty string, so a null parameter value still appears as
        // "key=".
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static String cookieHeader(Map<String, String> jar) {
        StringBuilder cookie = new StringBuilder();
        for (Map.Entry<String, String> entry : jar.entrySet()) {
            if (cookie.length() > 0) {
                cookie.append("; ");
            }
            // Pairs are joined as "a=1; b=2", in the map's unspecified order.
            cookie.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return cookie.toString();
    }

    private static void readCookies(HttpURLConnection connection, Map<String, String> jar) {
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() == null || !entry.getKey().equalsIgnoreCase("Set-Cookie")) {
                continue;
            }
            for (String setCookie : entry.getValue()) {
                // Only the name=value part before the first ';' is kept, so "sid=abc; Path=/"
                // stores sid as abc and drops its attributes.
                String pair = setCookie.split(";", 2)[0];
                int eq = pair.indexOf('=');
                // Text with no '=' or an empty name is skipped, and a later cookie with the same
                // name overwrites an earlier one.
                if (eq > 0) {
                    jar.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    private static byte[] readBody(HttpURLConnection connection, int status) throws IOException {
        // For status 400 and above the body comes from the error stream, so error pages are
        // returned too.
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        // With no stream to read, the body is empty and encodes to an empty Base64 string.
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int read;
            while ((read = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            return buffer.toByteArray();
        } finally {
            in.close();
        }
    }
}

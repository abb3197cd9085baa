/*
 * Immutable value holding everything needed for one HTTP call: target URI, verb, headers, optional
 * JSON body, content type, timeout, encryption settings and retry flag.
 */
package app.result;

import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

public class NetworkRequest {

    public final Uri uri;

    public final HttpMethod method;

    public final Map<String, String> headers;

    public final JSONObject body;

    public final String contentType;

    public final int timeout;

    public final String encryptionKey;

    public final boolean encrypt;

    public final boolean retryOnFailure;

    /**
     * Package-private, so only classes in app.result such as NetworkRequestBuilder can create
     * instances; the headers map is stored by reference.
     */
    NetworkRequest(Uri uri, HttpMethod method, Map<String, String> headers, JSONObject body,
                   String contentType, int timeout, String encryptionKey, boolean encrypt, boolean retryOnFailure) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
        this.timeout = timeout;
        this.encryptionKey = encryptionKey;
        this.encrypt = encrypt;
        this.retryOnFailure = retryOnFailure;
    }
}

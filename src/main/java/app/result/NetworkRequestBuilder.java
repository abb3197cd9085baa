/*
 * Mutable builder for NetworkRequest: the constructor fixes URI and verb and sets defaults,
 * chained setters adjust body, headers, retry and encryption, and build() checks the combination
 * before passing every field to the immutable request.
 */
package app.result;

import android.net.Uri;

import com.moengage.core.internal.rest.exceptions.InvalidRequestException;
import com.moengage.core.internal.rest.exceptions.UTF8EncodingException;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import utils.SdkUtils;

public class NetworkRequestBuilder {

    private Uri uri;

    private HttpMethod method;

    private Map<String, String> headers;

    private JSONObject body;

    private String contentType;

    private int timeout;

    private String encryptionKey;

    private boolean encrypt;

    /**
     * Retry stays on unless disableRetry() is called.
     */
    private boolean retryOnFailure = true;

    /**
     * Defaults: empty header map, JSON content type, timeout of 10, no body and encryption off.
     */
    public NetworkRequestBuilder(Uri uri, HttpMethod method) {
        this.uri = uri;
        this.method = method;
        this.headers = new HashMap<>();
        this.contentType = "application/json";
        this.timeout = 10;
    }

    public NetworkRequestBuilder setBody(JSONObject body) {
        this.body = body;
        return this;
    }

    public NetworkRequestBuilder addHeader(String key, String value) {
        // A repeated key replaces the earlier value, since headers is a HashMap.
        this.headers.put(key, value);
        return this;
    }


    public NetworkRequest build() throws UTF8EncodingException, InvalidRequestException, InvalidKeyException {
        // Rejects a GET with any body, e.g. new NetworkRequestBuilder(uri,
        // HttpMethod.GET).setBody(json).build() throws InvalidRequestException.
        if (this.method == HttpMethod.GET && this.body != null)
            throw new InvalidRequestException("GET request cannot have a body.");
        // Only reached when setEncryptionKey was called; a key that SdkUtils.isNull reports as
        // null throws InvalidKeyException.
        if (this.encrypt && SdkUtils.isNull(this.encryptionKey)) throw new InvalidKeyException("Encryption key cannot be null.");
        return new NetworkRequest(this.uri, this.method, this.headers, this.body, this.contentType, this.timeout, this
                .encryptionKey, this.encrypt, this.retryOnFailure);
    }

    public NetworkRequestBuilder disableRetry() {
        this.retryOnFailure = false;
        return this;
    }

    public NetworkRequestBuilder setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
        // Setting a key always turns encryption on, so build() then checks that key.
        this.encrypt = true;
        return this;
    }
}

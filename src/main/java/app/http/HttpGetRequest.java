/*
 * Performs one HTTPS GET. Query parameters are joined onto the base URL, headers added beforehand
 * through the chainable addHeader are sent, and the whole body is read as UTF-8 text and returned
 * with the status code. addHeader must be called before execute for a header to go out. The stream
 * and connection are closed in a finally block whether the read succeeds or throws.
 */
package app.http;

import logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {

  private final String url;
  private final Map<String, String> params;
  private final Map<String, String> headers;

  public HttpGetRequest(String url, Map<String, String> params) {
    this.url = url;
    this.params = params;
    this.headers = new HashMap<>();
  }

  /**
   * Joins entries as key=value pairs separated by '&' in the map's iteration order, with keys and
   * values appended as given and no encoding; a null value becomes empty, so {a=1, b=null} gives
   * "a=1&b=", and an empty map gives "".
   */
  private String buildQuery(Map<String, String> parameters) {
    StringBuilder queryBuilder = new StringBuilder();
    Iterator<Map.Entry<String, String>> iterator = parameters.entrySet().iterator();
    if (iterator.hasNext()) {
      Map.Entry<String, String> firstParam = iterator.next();
      queryBuilder.append(firstParam.getKey()).append("=").append(firstParam.getValue() != null ? firstParam.getValue() : "");

      while (iterator.hasNext()) {
        Map.Entry<String, String> param = iterator.next();
        queryBuilder.append("&").append(param.getKey()).append("=").append(param.getValue() != null ? param.getValue() : "");
      }
    }
    return queryBuilder.toString();
  }

  /**
   * An empty query leaves the base untouched; a base already holding '?' gets '&' before the query
   * unless it already ends with '&', so "x?p=1" and "x?p=1&" both become "x?p=1&a=1" for query
   * "a=1".
   */
  private String appendQuery(String baseUrl, Map<String, String> parameters) {
    String query = buildQuery(parameters);
    if (query.isEmpty()) {
      return baseUrl;
    }
    if (baseUrl.contains("?")) {
      return baseUrl + (!baseUrl.endsWith("&") ? "&" + query : query);
    } else {
      return baseUrl + "?" + query;
    }
  }

  private String readStream(InputStream inputStream) throws IOException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
    // Reads in 8K-character chunks until read returns -1, appending only the count actually read
    // each time.
    char[] charBuffer = new char[8 * 1024];
    StringBuilder responseBuilder = new StringBuilder();
    int bytesRead;
    while ((bytesRead = reader.read(charBuffer)) != -1) {
      responseBuilder.append(charBuffer, 0, bytesRead);
    }
    return responseBuilder.toString();
  }

  public HttpResponse execute() throws IOException {
    InputStream inputStream = null;
    String responseBody = null;
    int responseCode;
    HttpsURLConnection conn = null;

    try {
      String fullUrl = appendQuery(url, params);
      Logger.getInstance().info("GET Request URL: " + fullUrl);
      URL getUrl = new URL(fullUrl);
      // The cast means only https URLs work here; an http URL makes openConnection return a type
      // that fails this cast with ClassCastException.
      conn = (HttpsURLConnection) getUrl.openConnection();
      // Both connecting and reading give up after 10 seconds.
      conn.setReadTimeout(10000);
      conn.setConnectTimeout(10000);
      conn.setRequestMethod("GET");

      for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
        conn.addRequestProperty(headerEntry.getKey(), headerEntry.getValue());
      }
      conn.connect();
      responseCode = conn.getResponseCode();
      // Called whatever the status; for error statuses HttpsURLConnection throws IOException here,
      // so the caller gets an exception instead of an HttpResponse.
      inputStream = conn.getInputStream();
      if (inputStream != null) {
        responseBody = readStream(inputStream);
      }
    } finally {
      if (inputStream != null) {
        inputStream.close();
      }
      if (conn != null) {
        conn.disconnect();
      }
    }
    return new HttpResponse(responseCode, responseBody);
  }

  public HttpGetRequest addHeader(String key, String value) {
    headers.put(key, value);
    return this;
  }
}

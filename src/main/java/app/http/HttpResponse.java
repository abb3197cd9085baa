package app.http;

/** The status code and body text (null when none was read) of an HTTP response. */
public final class HttpResponse {
  public final int responseCode;
  public final String responseBody;

  public HttpResponse(int responseCode, String responseBody) {
    this.responseCode = responseCode;
    this.responseBody = responseBody;
  }
}

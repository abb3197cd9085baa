/*
 * Subclasses OkHttp's EventListener and overrides each callback declared here only to forward to
 * the superclass, whose default implementations do nothing. Attaching it to a client therefore
 * leaves request handling unchanged. The overrides cover the stages of a call: start and end or
 * failure, proxy selection, DNS, connecting and the TLS handshake, connection acquire and release,
 * request and response headers and bodies, and cache outcomes. Because the class is not final, a
 * subclass can override single callbacks to add logging or metrics, and keeping each super call
 * leaves the base behaviour in place.
 */
package app.di;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class PassthroughEventListener extends EventListener {
  @Override
  public void cacheConditionalHit(Call okCall, Response okResponse) {
    super.cacheConditionalHit(okCall, okResponse);
  }

  @Override
  public void cacheHit(Call okCall, Response okResponse) {
    super.cacheHit(okCall, okResponse);
  }

  @Override
  public void cacheMiss(Call okCall) {
    // cacheHit, cacheMiss and cacheConditionalHit report how the response cache handled a call;
    // they only arise when the client has a cache configured.
    super.cacheMiss(okCall);
  }

  @Override
  public void callEnd(Call okCall) {
    // callEnd and callFailed end a call's event sequence; state gathered from callStart onward can
    // be finalised in either one.
    super.callEnd(okCall);
  }

  @Override
  public void callFailed(Call okCall, IOException ioe) {
    super.callFailed(okCall, ioe);
  }

  @Override
  public void callStart(Call okCall) {
    super.callStart(okCall);
  }

  @Override
  public void canceled(Call okCall) {
    // Cancellation can be triggered from a thread other than the one running the call, so any
    // state added here must tolerate concurrent access.
    super.canceled(okCall);
  }

  @Override
  public void connectEnd(Call okCall, InetSocketAddress inetSocketAddress, Proxy proxy,
      Protocol protocol) {
    super.connectEnd(okCall, inetSocketAddress, proxy, protocol);
  }

  @Override
  public void connectFailed(Call okCall, InetSocketAddress inetSocketAddress, Proxy proxy,
      Protocol protocol, IOException ioe) {
    // A failed connect attempt can be followed by another connectStart on a different route, so
    // one call may report several connect cycles.
    super.connectFailed(okCall, inetSocketAddress, proxy, protocol, ioe);
  }

  @Override
  public void connectStart(Call okCall, InetSocketAddress inetSocketAddress, Proxy proxy) {
    super.connectStart(okCall, inetSocketAddress, proxy);
  }

  @Override
  public void connectionAcquired(Call okCall, Connection connection) {
    super.connectionAcquired(okCall, connection);
  }

  @Override
  public void connectionReleased(Call okCall, Connection connection) {
    super.connectionReleased(okCall, connection);
  }

  @Override
  public void dnsEnd(Call okCall, String domainName, List<InetAddress> inetAddressList) {
    super.dnsEnd(okCall, domainName, inetAddressList);
  }

  /**
   * dnsStart and dnsEnd bracket hostname lookup, with the resolved addresses passed to dnsEnd.
   */
  @Override
  public void dnsStart(Call okCall, String domainName) {
    super.dnsStart(okCall, domainName);
  }

  @Override
  public void proxySelectEnd(Call okCall, HttpUrl httpUrl, List<Proxy> proxies) {
    super.proxySelectEnd(okCall, httpUrl, proxies);
  }

  @Override
  public void proxySelectStart(Call okCall, HttpUrl httpUrl) {
    super.proxySelectStart(okCall, httpUrl);
  }

  @Override
  public void requestBodyEnd(Call okCall, long bytesWritten) {
    // bytesWritten is the number of request body bytes sent; the requestBody pair is reported only
    // for requests that carry a body.
    super.requestBodyEnd(okCall, bytesWritten);
  }

  @Override
  public void requestBodyStart(Call okCall) {
    super.requestBodyStart(okCall);
  }

  @Override
  public void requestFailed(Call okCall, IOException ioe) {
    super.requestFailed(okCall, ioe);
  }

  @Override
  public void requestHeadersEnd(Call okCall, Request okRequest) {
    super.requestHeadersEnd(okCall, okRequest);
  }

  @Override
  public void requestHeadersStart(Call okCall) {
    super.requestHeadersStart(okCall);
  }

  @Override
  public void responseBodyEnd(Call okCall, long bytesRead) {
    // bytesRead counts the body bytes consumed, so this event comes only once the caller has read
    // or closed the body.
    super.responseBodyEnd(okCall, bytesRead);
  }

  @Override
  public void responseBodyStart(Call okCall) {
    super.responseBodyStart(okCall);
  }

  @Override
  public void responseFailed(Call okCall, IOException ioe) {
    super.responseFailed(okCall, ioe);
  }

  @Override
  public void responseHeadersEnd(Call okCall, Response okResponse) {
    super.responseHeadersEnd(okCall, okResponse);
  }

  @Override
  public void responseHeadersStart(Call okCall) {
    super.responseHeadersStart(okCall);
  }

  @Override
  public void satisfactionFailure(Call okCall, Response okResponse) {
    // Reported when a request limited to the cache cannot be answered from it, so OkHttp returns a
    // failure response without going to the network.
    super.satisfactionFailure(okCall, okResponse);
  }

  @Override
  public void secureConnectEnd(Call okCall, Handshake okHandshake) {
    // Only TLS connections produce the secureConnect pair; okHandshake describes the negotiated
    // session.
    super.secureConnectEnd(okCall, okHandshake);
  }

  @Override
  public void secureConnectStart(Call okCall) {
    super.secureConnectStart(okCall);
  }
}

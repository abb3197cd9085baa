// Backend stand-in (stubs/server) for the app's servers, which can't be had (api.example, api.loanservice.example,
// api.lender.example, analytics.example, push.service.example, services.example, hfc.wlhservices.com): an HTTPS
// server on loopback that answers every host the same way. The app reaches it through a hosts file and a trust
// store (see stubs/README.md). Usable in-process from tests (start/stop/lastOtp) or alone through main.
package simplycash.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    /** The key store made at build time (keytool, see pom.xml): the file named by -Dbackend.keystore, else on the class path. */
    private static final String KEY_STORE = "/simplycash/backend/server.p12";
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final int port;
    private final Backend backend = new Backend();
    private HttpsServer server;
    private ExecutorService pool;

    public BackendServer() {
        this(443);
    }

    public BackendServer(int port) {
        this.port = port;
    }

    public synchronized BackendServer start() throws IOException {
        if (server != null) return this;
        String file = System.getProperty("backend.keystore", "");
        try (InputStream in = file.isEmpty() ? BackendServer.class.getResourceAsStream(KEY_STORE) : new FileInputStream(file)) {
            if (in == null) throw new IOException("missing " + KEY_STORE + "; build stubs/server with Maven first");
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
        System.out.println("[backend] listening on https://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port);
        return this;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    /** The last OTP issued for a mobile number (any form, e.g. 9876543210 or +919876543210) or an e-mail id. */
    public String lastOtp(String mobileOrEmail) {
        return backend.lastOtp(mobileOrEmail);
    }

    /** How many analytics events the server recorded under a key: "app:<appId>", "user:<userId>" or "event". */
    public int events(String key) {
        return backend.events(key);
    }

    /** The push token the app registered for a user id, or null. */
    public String pushToken(String userId) {
        return backend.pushToken(userId);
    }

    public static void main(String[] args) throws Exception {
        new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 443).start();
        Thread.currentThread().join();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Backend.Res res;
        try {
            res = backend.serve(request(ex));
        } catch (Backend.Fail f) {
            res = error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = error(500, "The server failed: " + e);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + res.code);
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    private static Backend.Res error(int code, String message) {
        JsonObject body = J.o("message", message, "code", code);
        return new Backend.Res(code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Backend.Req request(HttpExchange ex) throws IOException {
        Backend.Req r = new Backend.Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        StringBuilder path = new StringBuilder();
        for (String seg : ex.getRequestURI().getRawPath().split("/")) {
            if (!seg.isEmpty()) path.append('/').append(URLDecoder.decode(seg.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        r.path = path.length() == 0 ? "/" : path.toString();
        fields(ex.getRequestURI().getRawQuery(), r.query);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue());
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.header("Content-Type").toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            fields(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, r.header("Content-Type"), r);
        } else if (type.contains("json")) {
            r.json = J.parse(new String(body, StandardCharsets.UTF_8));
        }
        if (r.form.containsKey("json")) r.json = J.parse(r.form.get("json"));
        return r;
    }

    private static void fields(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Parts with a file name go to files, the others to form (as text). */
    private static void multipart(byte[] body, String contentType, Backend.Req r) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            if (p.trim().startsWith("boundary=")) boundary = p.trim().substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> cuts = new ArrayList<>();
        for (int k = indexOf(body, delim, 0); k >= 0; k = indexOf(body, delim, k + delim.length)) cuts.add(k);
        for (int c = 0; c + 1 < cuts.size(); c++) {
            int from = cuts.get(c) + delim.length + 2, to = cuts.get(c + 1) - 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headEnd < 0 || headEnd > to) continue;
            String head = new String(body, from, headEnd - from, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, to));
            String name = attribute(head, "name"), file = attribute(head, "filename");
            if (file != null) r.files.put(name, content);
            else if (name != null) r.form.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String head, String key) {
        int k = head.indexOf(" " + key + "=\"");
        if (k < 0) k = head.indexOf(";" + key + "=\"");
        if (k < 0) return null;
        int start = k + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int k = Math.max(0, from); k <= data.length - what.length; k++) {
            for (int m = 0; m < what.length; m++) if (data[k + m] != what[m]) continue outer;
            return k;
        }
        return -1;
    }
}

/*
 * Stand-in for the app's own server (not the real server): answers the app's HTTPS JSON endpoints
 * (api.*Api under https://{host}/api/pass/) from in-memory state, and runs the push socket
 * (PushServer). Settings (system properties): standin.host (localhost), standin.https.port (8443),
 * standin.push.port (8444), standin.keystore (target/standin-server.jks). The certificate is made
 * for this machine at the first start; trustForThisJvm() makes this JVM's HTTPS clients trust it.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class StandinServer {
    public static final String PASSWORD = "standin";
    private static HttpsServer server;
    private static PushServer push;
    private static State state;

    private StandinServer() {
    }

    public static String host() {
        return System.getProperty("standin.host", "localhost");
    }

    public static int httpsPort() {
        return Integer.getInteger("standin.https.port", 8443);
    }

    public static int pushPort() {
        return Integer.getInteger("standin.push.port", 8444);
    }

    /** The app's host setting (app_config_host): host:port, no scheme. */
    public static String hostSetting() {
        return host() + ":" + httpsPort();
    }

    /** The app's socket setting (app_config_websocket) for the "tcp" push socket. */
    public static String pushSetting() {
        return host() + ":" + pushPort();
    }

    public static State state() {
        return state;
    }

    public static synchronized void start() throws Exception {
        if (server != null) return;
        state = new State();
        server = HttpsServer.create(new InetSocketAddress(host(), httpsPort()), 0);
        final SSLContext ssl = serverContext();
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StandinServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-https");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        push = new PushServer(state, pushPort());
        push.start();
        System.out.println("[standin] server at https://" + hostSetting() + "/api/pass/ , push socket at " + pushSetting());
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        if (push != null) push.stop();
        server = null;
        push = null;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[standin] trust store: " + keystore().getAbsolutePath() + " (password " + PASSWORD + ")");
    }

    /** Moves an order on (see State.move): a test or a run drives the "driver" with it. */
    public static JSONObject moveOrder(String orderUuid, String step) {
        return state.move(orderUuid, step);
    }

    /** Marks a third-party payment paid (see State.confirmPayment): for a test's own call only. */
    public static JSONObject confirmPayment(String payUuid) {
        return state.confirmPayment(payUuid);
    }

    // ---- certificate and trust

    /** The keystore holding the self-signed certificate for host(); made with keytool if missing. */
    public static synchronized File keystore() throws IOException, InterruptedException {
        File file = new File(System.getProperty("standin.keystore", "target/standin-server.jks"));
        if (file.isFile()) return file;
        if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=" + host(), "-ext", "SAN=dns:" + host(), "-storetype", "JKS",
                "-keystore", file.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
        if (p.waitFor() != 0 || !file.isFile()) throw new IOException("keytool could not make " + file);
        return file;
    }

    private static KeyStore loadKeystore() throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        return ks;
    }

    private static SSLContext serverContext() throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(loadKeystore(), PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** A trust manager that trusts the stand-in's certificate only. */
    public static X509TrustManager trustManager() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(loadKeystore());
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) return (X509TrustManager) tm;
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    public static SSLSocketFactory sslSocketFactory() throws Exception {
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, new TrustManager[]{trustManager()}, null);
        return ctx.getSocketFactory();
    }

    /** Accepts the stand-in's host name only. */
    public static HostnameVerifier hostnameVerifier() {
        return (hostname, session) -> host().equalsIgnoreCase(hostname);
    }

    /**
     * Makes this JVM's default trust (which OkHttp and HttpsURLConnection use) the stand-in's
     * certificate, and its default host name check accept host(): the part of a phone's platform
     * that whatever runs the app plays here.
     */
    public static void trustForThisJvm() throws Exception {
        System.setProperty("javax.net.ssl.trustStore", keystore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier());
    }

    // ---- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JSONObject envelope;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
            } else if (type.startsWith("application/json") && body.length > 0) {
                for (Map.Entry<String, Object> e : JSON.parseObject(new String(body, StandardCharsets.UTF_8)).entrySet()) {
                    params.put(e.getKey(), String.valueOf(e.getValue()));
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null) token = params.get("token");
            if (path.startsWith("/files/")) {
                byte[] file = state.file(path.substring(7));
                respond(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            if (path.startsWith("/h5/")) {
                String html = "<html><body><h3>" + path.substring(4) + "</h3><p>" + state.config().getString("introduction") + "</p></body></html>";
                respond(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object data = state.call(path, params, files, token);
            envelope = envelope(200, "成功", data);
        } catch (State.Fail f) {
            envelope = envelope(f.code, f.getMessage(), f.data);
            if (f.code == 404) status = 404;
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope = envelope(500, "stand-in error: " + e, null);
            status = 500;
        }
        respond(ex, status, "application/json; charset=UTF-8",
                JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    static JSONObject envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("returnCode", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private static void respond(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go to params; file parts to files, keyed by part name plus a running number. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            if (attr(head, "filename") != null) {
                files.put(name + "#" + files.size(), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int at = head.indexOf("; " + key + "=\"");
        if (at < 0) return null;
        int from = at + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }
}

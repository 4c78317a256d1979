/*
 * A stand-in for the app's backend (api.shop.example, img.shop.example, pay.shop.example and
 * dp.shop.example), which cannot be had. Tests and the start command run it on 127.0.0.1 and point
 * the app at it through the JVM's proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18080),
 * so requests arrive with absolute URIs and the app's URLs stay as written. The app's https addresses
 * come through -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=18443: that port answers CONNECT and
 * tunnels to a TLS server with a certificate for the shop's hosts made at start, which this JVM then
 * trusts (javax.net.ssl.trustStore). It keeps everything in memory (see Shop) and starts from the
 * seed catalogue in stubserver/seed.json. Refusals are non-2xx answers that set no cookie. Payment is
 * never confirmed: orders stay unpaid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The HTTP side of the stand-in backend: one server per JVM, routing every host to {@link Shop}. */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static StubServer instance;

    private final Shop shop = new Shop();
    private final HttpServer server;
    private HttpsServer tls;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server once per JVM on 127.0.0.1, port from system property "stub.port" (default 18080). */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        try {
            StubServer s = new StubServer(Integer.getInteger("stub.port", 18080));
            if (Integer.getInteger("https.proxyPort") != null) s.startTls(Integer.getInteger("https.proxyPort"));
            // The dispatcher thread inherits daemon status from the thread that starts it.
            Thread t = new Thread(() -> {
                s.server.start();
                if (s.tls != null) s.tls.start();
            }, "stub-server-start");
            t.setDaemon(true);
            t.start();
            t.join();
            instance = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start();
        System.out.println("stub server on http://127.0.0.1:" + s.port() + " (use it as the HTTP proxy)"
                + (s.tls == null ? "" : "; its https proxy port is " + Integer.getInteger("https.proxyPort")));
        new CountDownLatch(1).await();
    }

    /**
     * The https side: a key and certificate for the shop's hosts (keytool, into a temporary folder), a TLS server
     * on a free port with the same routes, this JVM's trust set to that certificate, and on tunnelPort the
     * proxy's CONNECT, which joins the app's connection to the TLS server.
     */
    private void startTls(int tunnelPort) throws Exception {
        Path dir = Files.createTempDirectory("stub-tls");
        String keys = dir.resolve("keys.p12").toString(), trust = dir.resolve("trust.jks").toString();
        char[] pass = "stubpass".toCharArray();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "shop", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=api.shop.example", "-ext", "SAN=dns:api.shop.example,dns:img.shop.example,dns:pay.shop.example,dns:dp.shop.example",
                "-keystore", keys, "-storetype", "PKCS12", "-storepass", "stubpass")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, pass);
        }
        KeyStore trusted = KeyStore.getInstance("JKS");
        trusted.load(null, pass);
        trusted.setCertificateEntry("shop", store.getCertificate("shop"));
        try (OutputStream out = new FileOutputStream(trust)) {
            trusted.store(out, pass);
        }
        System.setProperty("javax.net.ssl.trustStore", trust);
        System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pass);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(context));
        tls.createContext("/", this::exchange);
        tls.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-tls");
            t.setDaemon(true);
            return t;
        }));
        ServerSocket tunnels = new ServerSocket(tunnelPort, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (true) {
                Socket app = tunnels.accept();
                daemon(() -> tunnel(app));
            }
        });
    }

    /** Reads the proxy request ("CONNECT host:443 ..." and its headers), answers 200, then copies bytes both ways. */
    private void tunnel(Socket app) throws IOException {
        InputStream in = app.getInputStream();
        for (int last = 0, c; last != 0x0d0a0d0a; last = (last << 8) | c) {
            if ((c = in.read()) < 0) return;
        }
        app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        Socket server = new Socket("127.0.0.1", tls.getAddress().getPort());
        daemon(() -> copy(server.getInputStream(), app));
        copy(in, server);
    }

    private static void copy(InputStream from, Socket to) throws IOException {
        try {
            from.transferTo(to.getOutputStream());
        } finally {
            to.close();
        }
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (IOException e) {
                // the app closed its connection
            }
        }, "stub-server-tunnel");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The last phone code bindmobvrycode issued for this mobile (what the SMS would carry), or null. */
    public static String lastCode(String phone) {
        StubServer s;
        synchronized (StubServer.class) {
            s = instance;
        }
        if (s == null) return null;
        synchronized (s.shop) {
            return s.shop.lastCodes.get(phone);
        }
    }

    /**
     * What the shop's staff do on the backend, outside the app: take an order's payment (as the payment
     * provider's notice would), place it with the merchant and ship it with a tracking flow; a tariff above 0
     * is asked of the buyer.
     */
    public static void ship(String soid, int tariff) {
        StubServer s = start();
        synchronized (s.shop) {
            s.shop.ship(soid, tariff);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Shop.Resp resp;
        try {
            Shop.Req r = new Shop.Req();
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            r.method = ex.getRequestMethod();
            r.host = host.toLowerCase();
            r.path = uri.getPath() == null ? "/" : uri.getPath();
            r.body = ex.getRequestBody().readAllBytes();
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            parseQuery(uri.getRawQuery(), r.p);
            if (r.contentType.startsWith("application/x-www-form-urlencoded")) parseQuery(new String(r.body, StandardCharsets.UTF_8), r.p);
            for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String c : h.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) r.cookies.computeIfAbsent(c.substring(0, eq).trim(), k -> new ArrayList<>()).add(c.substring(eq + 1).trim());
                }
            }
            synchronized (shop) {
                resp = shop.handle(r);
            }
        } catch (Shop.Fail f) {
            System.out.println("[stub] " + f.status + " " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + f.getMessage());
            resp = Shop.json(Shop.o("errno", f.status, "msg", f.getMessage()));
            resp.status = f.status;
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Shop.json(Shop.o("errno", 500, "msg", String.valueOf(e)));
            resp.status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        for (String c : resp.cookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
        ex.close();
    }

    /** Adds a=b&c=d pairs, UTF-8 percent-decoded with + as space (raw text is kept when it does not decode). */
    static void parseQuery(String q, Map<String, String> into) {
        if (q == null) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The first file part of a multipart/form-data body; its text parts go into fields. */
    static byte[] multipartFile(byte[] body, String contentType, Map<String, String> fields) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!m.find()) return null;
        byte[] delim = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] file = null;
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        if (pos < 0) return null;
        pos += delim.length - 2;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (end < 0) break;
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (head.contains("filename=")) {
                if (file == null) file = data;
            } else if (name.find()) {
                fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = end + delim.length;
        }
        return file;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The image type from its first bytes: png, gif or jpg. */
    static String imageExt(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        return "jpg";
    }

    /** Width and height read from a PNG, GIF or JPEG header; 600x800 when they cannot be read. */
    static int[] imageSize(byte[] b) {
        ByteBuffer bb = ByteBuffer.wrap(b);
        try {
            switch (imageExt(b)) {
                case "png": return new int[]{bb.getInt(16), bb.getInt(20)};
                case "gif": return new int[]{(b[6] & 0xff) | (b[7] & 0xff) << 8, (b[8] & 0xff) | (b[9] & 0xff) << 8};
                default:
                    int i = 2;
                    while (i + 9 < b.length && (b[i] & 0xff) == 0xff) {
                        int type = b[i + 1] & 0xff, len = bb.getShort(i + 2) & 0xffff;
                        if (type >= 0xc0 && type <= 0xcf && type != 0xc4 && type != 0xc8 && type != 0xcc) {
                            return new int[]{bb.getShort(i + 7) & 0xffff, bb.getShort(i + 5) & 0xffff};
                        }
                        i += 2 + len;
                    }
            }
        } catch (IndexOutOfBoundsException e) {
            // fall through to the default size
        }
        return new int[]{600, 800};
    }

    /** A small solid-colour PNG, so every image URL on img.shop.example loads something. */
    static byte[] png(int seed) {
        int w = 24, h = 32;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(0x60 | (seed & 0x9f));
                raw.write(0x60 | (seed >> 8 & 0x9f));
                raw.write(0x60 | (seed >> 16 & 0x9f));
            }
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}

package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * STAND-IN BACKEND. The app's real server cannot be had, so this small program replaces it for
 * development and tests. It is not that server and does not claim to behave like it beyond what the
 * app's own code shows it needs.
 *
 * It listens on 127.0.0.1 only. Every endpoint works for real on in-memory state seeded from
 * {@code <data>/seed.json}: accounts, goods and periods with lucky codes, cart, paying from the
 * balance or red-bag balance, the draw when a period sells out, shows, addresses, red bags, invites.
 * Static files come from {@code <data>/files/}; uploads go to a temporary directory created at start.
 * {@code <data>} is the system property "stubserver.data", default "stubs/server/data".
 *
 * API calls are {@code /api/<name>}, GET or POST (query, urlencoded and multipart parameters merged),
 * and always answer HTTP 200 with {@code {"status":1|0,"message":…,"data":…}}.
 */
public class StubServer {
    private static final int MAX_BODY = 20 * 1024 * 1024;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Path files, uploads;
    private final Map<String, Function<Api.Req, Object>> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private StubServer(int port) throws IOException {
        Path data = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
        files = data.resolve("files").toAbsolutePath().normalize();
        uploads = Files.createTempDirectory("stubserver-uploads").toAbsolutePath();
        store = new Store(data.resolve("seed.json"));
        new ShopApi(store).register(routes);
        new UserApi(store, uploads, files).register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. Loads the seed. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> walk = Files.walk(uploads)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // a leftover temp directory does no harm
        }
    }

    /** The daily red-bag window: start as ms after local midnight, and its length. */
    public void setRedBagWindow(long startOfDayMs, long durationMs) {
        synchronized (store) {
            store.redBagStart = startOfDayMs;
            store.redBagLength = durationMs;
        }
    }

    /** Time from a period's sell-out to the announcement of its winner, for periods that sell out later. */
    public void setDrawDelay(long ms) {
        synchronized (store) {
            store.drawDelay = ms;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
        StubServer s = start(port);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The raw request target: URI parsing would take "//uploads/…" for a host name.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String query = q < 0 ? null : target.substring(q + 1);
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
            path = URLDecoder.decode(path.startsWith("/") ? path.substring(1) : path, StandardCharsets.UTF_8);
            if (path.startsWith("api/")) api(ex, path.substring(4).toLowerCase(), query);
            else file(ex, path);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name, String query) throws IOException {
        Object out;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> uploaded = new HashMap<>();
            parseQuery(query, params);
            readBody(ex, params, uploaded);
            Api.Req req = new Api.Req(params, uploaded, ex.getRemoteAddress().getAddress().getHostAddress(), baseUrl());
            Function<Api.Req, Object> f = routes.get(name);
            synchronized (store) {
                out = f == null ? Api.fail("接口不存在") : f.apply(req);
            }
        } catch (RuntimeException | IOException e) {
            out = Api.fail(e instanceof TooLarge ? "文件过大" : "服务器错误：" + e);
        }
        if (out instanceof Api.Html h) send(ex, 200, "text/html; charset=utf-8", h.body().getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** Uploads first, then the seed's files; a path may not leave its root. */
    private void file(HttpExchange ex, String path) throws IOException {
        for (Path root : new Path[]{uploads, files}) {
            Path p = root.resolve(path).normalize();
            if (p.startsWith(root) && Files.isRegularFile(p)) {
                send(ex, 200, contentType(p.toString()), Files.readAllBytes(p));
                return;
            }
        }
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static final class TooLarge extends IOException {
        private static final long serialVersionUID = 1L;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange ex, Map<String, String> params, Map<String, byte[]> uploaded) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readNBytes(MAX_BODY + 1);
        }
        if (body.length > MAX_BODY) throw new TooLarge();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) return;
        String t = type.toLowerCase();
        if (t.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        } else if (t.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), params, uploaded);
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** multipart/form-data: text parts become parameters (UTF-8), parts with a filename become files. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> uploaded) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                if (FILENAME.matcher(head).find()) uploaded.put(name.group(1), data);
                else params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}

// Backend stand-in for tests and the launcher: a small HTTP server (JDK com.sun.net.httpserver) on the
// loopback address. The app reaches it through the JVM proxy setting (http.proxyHost/http.proxyPort),
// so each request line carries the full URL; it answers by path (and by host where a route names one),
// computing every reply from the request and State. Routes come from every class backend.*Routes
// with a static register(StubServer) method; unmatched requests get 404 {"error":{"message":"not found"}}.
// It also stores uploads (POST file/upload), serves them under file/public/<id>.<ext>, and answers
// any other GET of a .png/.jpg/.jpeg path with a small generated PNG so images load.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {

    /** Answers one request. May throw Reply.halt(reply) to answer at once. */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String host;
        final String[] segments;
        final Handler handler;

        Route(String method, String host, String path, Handler handler) {
            this.method = method.toUpperCase(Locale.ROOT);
            this.host = host == null ? null : host.toLowerCase(Locale.ROOT);
            this.segments = split(path);
            this.handler = handler;
        }

        Map<String, String> match(Request req, String[] path) {
            if (!method.equals(req.method) || (host != null && !host.equals(req.host)) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final boolean log = Boolean.getBoolean("backend.log");

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        registerFileRoutes();
        for (String name : routeClassNames()) {
            try {
                Class.forName("backend." + name).getMethod("register", StubServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register backend." + name, e);
            }
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + s.port());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    /** Starts a server on the loopback address; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Clears all state and reseeds it from seed.json. */
    public void reset() {
        state.reset();
    }

    public State state() {
        return state;
    }

    /** Registers a handler for a method and path ("/product/{id}"), on any host. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, null, path, handler));
    }

    /** Registers a handler for one host only; it is tried before routes for any host. */
    public void route(String method, String host, String path, Handler handler) {
        routes.add(0, new Route(method, host, path, handler));
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) {
        Reply reply;
        String what = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            Request req = new Request(ex, state);
            what = req.toString();
            synchronized (state) {
                reply = dispatch(req);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            reply = Reply.error(500, "backend stand-in: " + t);
        }
        if (log) System.err.println("[backend] " + what + " -> " + reply.status);
        try {
            for (String[] h : reply.headers) ex.getResponseHeaders().add(h[0], h[1]);
            if (reply.contentType != null) ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Request req) throws Exception {
        String[] path = split(req.path);
        for (Route r : routes) {
            Map<String, String> params = r.match(req, path);
            if (params == null) continue;
            req.pathParams.putAll(params);
            try {
                Reply reply = r.handler.handle(req);
                return reply != null ? reply : Reply.error(500, "no reply");
            } catch (Reply.Halt h) {
                return h.reply;
            }
        }
        if (req.method.equals("GET") && isImage(req.path)) return Reply.bytes(200, "image/png", png(req.path));
        return Reply.error(404, "not found");
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }

    /** Simple names of the classes backend.*Routes next to this one (directory or jar), sorted. */
    private static List<String> routeClassNames() {
        TreeSet<String> names = new TreeSet<>();
        URL here = StubServer.class.getResource("StubServer.class");
        try {
            if (here != null && "file".equals(here.getProtocol())) {
                File[] files = new File(here.toURI()).getParentFile().listFiles();
                if (files != null) {
                    for (File f : files) names.add(f.getName());
                }
            } else if (here != null && "jar".equals(here.getProtocol())) {
                JarFile jar = ((JarURLConnection) here.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.startsWith("backend/") && n.indexOf('/', 8) < 0) names.add(n.substring(8));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list backend routes", e);
        }
        List<String> out = new ArrayList<>();
        for (String n : names) {
            if (n.endsWith("Routes.class") && n.indexOf('$') < 0) out.add(n.substring(0, n.length() - 6));
        }
        return out;
    }

    // ---- uploaded files and images ----

    private void registerFileRoutes() {
        // Multipart parts file, group, name, mime → {"success":{"id","ext"}} (RespBean<ImageBean>).
        route("POST", "/file/upload", req -> {
            req.requireAccount();
            Request.Part file = req.parts().get("file");
            if (file == null || file.data.length == 0) return Reply.fail("请选择文件");
            State.StoredFile f = new State.StoredFile();
            f.id = String.valueOf(state.nextId());
            f.ext = extension(file.filename, req.param("name"), file.contentType);
            f.contentType = file.contentType != null ? file.contentType : req.param("mime", "application/octet-stream");
            f.name = req.param("name", file.filename);
            f.group = req.param("group", "public");
            f.data = file.data;
            state.files.put(f.id, f);
            Map<String, String> image = new LinkedHashMap<>();
            image.put("id", f.id);
            image.put("ext", f.ext);
            return Reply.ok(image);
        });
        route("GET", "/file/public/{file}", req -> {
            String name = req.pathParams.get("file");
            int dot = name.lastIndexOf('.');
            State.StoredFile f = state.files.get(dot < 0 ? name : name.substring(0, dot));
            if (f != null && (dot < 0 || name.substring(dot + 1).equalsIgnoreCase(f.ext))) {
                return Reply.bytes(200, f.contentType, f.data);
            }
            if (isImage(name)) return Reply.bytes(200, "image/png", png(req.path));
            return Reply.error(404, "not found");
        });
    }

    private static String extension(String filename, String name, String contentType) {
        for (String n : new String[]{filename, name}) {
            if (n != null && n.lastIndexOf('.') > 0 && n.lastIndexOf('.') < n.length() - 1) {
                return n.substring(n.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            }
        }
        if (contentType != null && contentType.contains("png")) return "png";
        if (contentType != null && contentType.contains("gif")) return "gif";
        return "jpg";
    }

    private static boolean isImage(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg");
    }

    /** A 48x48 PNG in one colour taken from the path, so different pictures look different. */
    static byte[] png(String path) {
        int size = 48;
        int h = path.hashCode();
        byte r = (byte) (96 + (h & 0x7f)), g = (byte) (96 + ((h >> 8) & 0x7f)), b = (byte) (96 + ((h >> 16) & 0x7f));
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < size; x++) {
                        z.write(r);
                        z.write(g);
                        z.write(b);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream i = new DataOutputStream(ihdr);
            i.writeInt(size);
            i.writeInt(size);
            i.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes("US-ASCII");
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}

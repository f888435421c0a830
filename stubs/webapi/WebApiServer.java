// Stand-in for the game's web API servers (host): a small HTTP server on 127.0.0.1:80, and the same
// over HTTPS on 127.0.0.1:443, where the hosts file stubs/hosts (-Djdk.net.hosts.file) sends every
// host name the code's URLs use. HTTPS serves the self-signed certificate that the build makes for
// those names (-Dwebapi.keystore, a PKCS12 file with password "webapi"; the tests trust it through
// -Djavax.net.ssl.trustStore).
// It answers each request with the file of the data folder named after the request's path, each
// '/' after the first one becoming '_' (/cashin/items -> cashin_items, /users/login ->
// users_login); with no such file it answers 404. The run gives the folder: start(folder), or
// start() with -Dwebapi.data=<folder>. Every request is kept, in order, for requests().
package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WebApiServer {
    // The server is kept where every class loader of the run (each Robolectric sandbox has its
    // own copy of this class) finds it, because port 80 can be bound only once.
    static final String SERVER_KEY = "webapi.server";
    static final String SECURE_SERVER_KEY = "webapi.secureServer";

    static final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    static File data;

    public static class Request {
        public final String method;
        public final String host;
        public final String path;
        public final String query;
        public final String contentType;
        public final String body;
        /** Whether it came over HTTPS. */
        public final boolean secure;

        Request(boolean secure, String method, String host, String path, String query, String contentType, String body) {
            this.secure = secure;
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.contentType = contentType;
            this.body = body;
        }

        /** A parameter of the query string or of a form-encoded body; null when absent. */
        public String param(String name) throws UnsupportedEncodingException {
            String form = contentType != null && contentType.contains("x-www-form-urlencoded") ? body : null;
            for (String part : new String[]{query, form}) {
                if (part == null) {
                    continue;
                }
                for (String pair : part.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    if (key.equals(name)) {
                        return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    }
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + (secure ? "https://" : "http://") + host + path + (query != null ? "?" + query : "") + (body.length() > 0 ? " " + body : "");
        }
    }

    /** Starts the server (once per run) on the folder that -Dwebapi.data names. */
    public static void start() throws IOException {
        start(new File(System.getProperty("webapi.data")));
    }

    /** Starts the server (once per run), answering from this folder from now on; forgets the requests kept. */
    public static synchronized void start(File folder) throws IOException {
        data = folder;
        requests.clear();
        HttpServer server = (HttpServer) System.getProperties().get(SERVER_KEY);
        HttpsServer secure = (HttpsServer) System.getProperties().get(SECURE_SERVER_KEY);
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            server.start();
            System.getProperties().put(SERVER_KEY, server);
            secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            secure.start();
            System.getProperties().put(SECURE_SERVER_KEY, secure);
        } else {
            server.removeContext("/");
            secure.removeContext("/");
        }
        server.createContext("/", WebApiServer::answer);
        secure.createContext("/", WebApiServer::answer);
    }

    /** TLS with the build's certificate for the hosts' names. */
    static SSLContext sslContext() throws IOException {
        try (FileInputStream in = new FileInputStream(System.getProperty("webapi.keystore"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "webapi".toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "webapi".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The requests received since the last start, oldest first. */
    public static List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<Request>(requests);
        }
    }

    static void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(new Request(exchange instanceof HttpsExchange, exchange.getRequestMethod(), exchange.getRequestHeaders().getFirst("Host"),
                uri.getRawPath(), uri.getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"), body));
        File file = new File(data, uri.getPath().substring(1).replace('/', '_'));
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}

package com.quaviza.uhf.uhfAndroid.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in server base: a JDK HttpServer on 127.0.0.1 with an ephemeral port, answering one
 * request at a time (so handlers need no locking) from its {@link Store}. Subclasses route each
 * request; a handler that throws is answered with HTTP 500 and its stack trace goes to stderr.
 */
public abstract class LoopbackServer {
    protected final Store store;
    private HttpServer http;
    private ExecutorService executor;

    protected LoopbackServer(String dataName) {
        store = new Store(dataName);
    }

    public Store store() {
        return store;
    }

    public synchronized void start() throws IOException {
        if (http != null) return;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", ex -> {
            Exchange x = new Exchange(ex);
            try {
                handle(x);
            } catch (Throwable t) {
                System.err.println(getClass().getSimpleName() + ": " + x.method() + " " + ex.getRequestURI() + " failed");
                t.printStackTrace();
                if (!x.answered) x.reply(500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, getClass().getSimpleName());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    /** http://127.0.0.1:PORT */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    protected abstract void handle(Exchange x) throws Exception;

    /** One request and its answer. */
    public static final class Exchange {
        public final HttpExchange ex;
        private byte[] body;
        boolean answered;

        Exchange(HttpExchange ex) {
            this.ex = ex;
        }

        public String method() {
            return ex.getRequestMethod();
        }

        public String path() {
            return ex.getRequestURI().getPath();
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The query string's parameters (UTF-8). */
        public Map<String, List<String>> query() {
            String q = ex.getRequestURI().getRawQuery();
            return Form.parse(q == null ? "" : q, StandardCharsets.UTF_8);
        }

        public String query(String name) {
            List<String> v = query().get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        public byte[] body() throws IOException {
            if (body == null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = ex.getRequestBody()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                body = out.toByteArray();
            }
            return body;
        }

        public String bodyText(Charset cs) throws IOException {
            return new String(body(), cs);
        }

        /** The value of a request cookie, or null. */
        public String cookie(String name) {
            List<String> all = ex.getRequestHeaders().get("Cookie");
            if (all == null) return null;
            for (String line : all) {
                for (String c : line.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0 && c.substring(0, eq).trim().equals(name)) return c.substring(eq + 1).trim();
                }
            }
            return null;
        }

        public void setHeader(String name, String value) {
            ex.getResponseHeaders().set(name, value);
        }

        public void reply(int status, String contentType, byte[] data) throws IOException {
            answered = true;
            if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            if (data.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(data);
                }
            }
        }

        public void replyText(int status, String contentType, String text) throws IOException {
            reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        public void redirect(String location) throws IOException {
            setHeader("Location", location);
            reply(302, null, new byte[0]);
        }
    }

    /** Codec: application/x-www-form-urlencoded bodies and query strings, in a given charset. */
    public static final class Form {
        private Form() {
        }

        /** name -> values in order; a key sent several times (a list) keeps every value. */
        public static Map<String, List<String>> parse(String text, Charset cs) {
            Map<String, List<String>> out = new LinkedHashMap<>();
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq), cs);
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1), cs);
                out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return out;
        }

        /**
         * Unlike URLDecoder, which throws IllegalArgumentException on a malformed escape such as a
         * lone % or non-hex digits, this returns the text undecoded, so one bad pair does not make
         * parse fail.
         */
        private static String decode(String s, Charset cs) {
            try {
                return URLDecoder.decode(s, cs.name());
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return s;
            }
        }
    }
}

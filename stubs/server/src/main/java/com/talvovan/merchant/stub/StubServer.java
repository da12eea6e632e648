/*
 * A stand-in for the merchant back end, for running and testing the app here: the 26 calls of the
 * app's TalvovanApi under /v1.3, answered by a JDK HTTP server (com.sun.net.httpserver) from
 * in-memory state loaded from stub-data.json, in the JSON shapes of the app's Moshi classes.
 * Logging in checks the login and SHA-256 password hash and issues tokens; every other call but the
 * merchant context (public contact data) needs a live X-Auth-Token (else 401); order actions,
 * workload, notifications and stop-list changes are kept and show in later answers. Every answer
 * carries x-server-time (epoch seconds); errors are {"message": "..."}.
 *
 * Start: mvn -q -pl stubs/server exec:java [-Dexec.args=PORT]  (default port 18080, the app's
 * default base URL http://localhost:18080/), or java -cp <classes+moshi+okio+kotlin-stdlib>
 * com.talvovan.merchant.stub.StubServer [PORT]. Tests: StubServer.start(port) ... stop().
 */
package com.talvovan.merchant.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    public static final int DEFAULT_PORT = 18080;

    private static final String V = "/v1.3";

    private final HttpServer http;
    private final ExecutorService executor;
    private final MerchantBackend backend;

    private StubServer(HttpServer http, ExecutorService executor, MerchantBackend backend) {
        this.http = http;
        this.executor = executor;
        this.backend = backend;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh state from the data file. */
    public static StubServer start(int port) {
        MerchantBackend backend = new MerchantBackend(StubData.load(), () -> System.currentTimeMillis() / 1000);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            });
            StubServer server = new StubServer(http, executor, backend);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            backend.useOrigin("http://localhost:" + server.port());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("The stub server can't listen on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Test hook: a new order in this place (as a push would announce it); returns its id. */
    public String addOrder(String placeId) {
        return backend.addOrder(placeId);
    }

    /** Test hook: every access token is out of date from now on, so the next call gets 401. */
    public void expireTokens() {
        backend.expireTokens();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = start(port);
        System.out.println("Stub merchant server on http://localhost:" + server.port() + "/");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        if (servePage(exchange)) {
            return;
        }
        int status = 200;
        Object answer;
        try {
            answer = route(exchange);
        } catch (ApiException e) {
            status = e.status;
            answer = Json.obj("message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = Json.obj("message", "Server error: " + e);
        }
        byte[] body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("x-server-time", String.valueOf(backend.now()));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final Pattern PAGE = Pattern.compile("/(merchant|b2b|faq)/?");
    private static final Pattern PHOTO = Pattern.compile("/static/([A-Za-z0-9_-]+)\\.png");

    /** The context's web pages (merchant site, B2B courier order, FAQ) and the dish photos. */
    private boolean servePage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher m;
        byte[] body;
        String type;
        if (!is(exchange.getRequestMethod(), "GET")) {
            return false;
        } else if ((m = match(PAGE, path)) != null) {
            String title = Map.of("merchant", "Merchant office", "b2b", "Order a courier", "faq", "Questions and answers")
                    .get(m.group(1));
            body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>A page of the stub merchant server.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if ((m = match(PHOTO, path)) != null) {
            body = Photos.png(m.group(1));
            type = "image/png";
        } else {
            return false;
        }
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("x-server-time", String.valueOf(backend.now()));
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return true;
    }

    private static final Pattern ACTIVE_ORDERS = Pattern.compile(V + "/merchant/screens/active_orders/([^/]+)");
    private static final Pattern ORDER_DETAILS = Pattern.compile(V + "/merchant/screens/order_details/([^/]+)");
    private static final Pattern ORDER_ACCEPT = Pattern.compile(V + "/merchant/orders/([^/]+)/accept");
    private static final Pattern ORDER_DECLINE = Pattern.compile(V + "/merchant/orders/([^/]+)/decline");
    private static final Pattern CLIENT_PHONE = Pattern.compile(V + "/merchant/orders/([^/]+)/client_contact_info");
    private static final Pattern COURIER_PHONE =
            Pattern.compile(V + "/merchant/orders/([^/]+)/courier_contact_info/([^/]+)");
    private static final Pattern ORDER_ACTION = Pattern.compile(V + "/merchant/orders/([^/]+)");
    private static final Pattern WORKLOAD = Pattern.compile(V + "/merchant/places/([^/]+)/workload");
    private static final Pattern NOTIFICATION = Pattern.compile(V + "/merchant/places/notifications/([^/]+)");
    private static final Pattern DISH_STATUS = Pattern.compile(V + "/merchant/stop-list/services/([^/]+)");
    private static final Pattern ADDON_STATUS = Pattern.compile(V + "/merchant/stop-list/addons/([^/]+)");

    private static final Map<String, Object> OK = Json.obj("success", true);

    private Object route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
        Matcher m;

        // calls made without a session
        if (is(method, "POST") && path.equals(V + "/auth/merchant")) {
            Map<String, Object> body = Json.readObject(text);
            return backend.login(Json.string(body, "login"), Json.string(body, "password"));
        }
        if (is(method, "GET") && path.equals(V + "/auth/refresh")) {
            return backend.refresh(exchange.getRequestHeaders().getFirst("X-Refresh-Token"), token);
        }
        if (is(method, "POST") && path.equals(V + "/auth/merchant/reset-password/init")) {
            backend.resetPassword(Json.string(Json.readObject(text), "login"));
            return OK;
        }
        // public contact data: the login screen loads it before there is a session
        if (is(method, "GET") && path.equals(V + "/merchant/context")) {
            return backend.context();
        }
        if (!path.startsWith(V + "/")) {
            throw ApiException.notFound("No such call: " + method + " " + path);
        }

        MerchantBackend.Session session = backend.authorize(token);

        if (is(method, "POST") && path.equals(V + "/auth/logout")) {
            backend.logout(session);
            return OK;
        }
        if (is(method, "POST") && path.equals(V + "/user/push/set")) {
            Map<String, Object> body = Json.readObject(text);
            backend.setPushToken(session, Json.string(body, "push_token"), Json.string(body, "push_provider"));
            return OK;
        }
        if (is(method, "GET") && path.equals(V + "/orders/list/failed")) {
            return backend.failed();
        }
        if (is(method, "GET") && path.equals(V + "/merchant/orders/list/history")) {
            return backend.history(intParam(query, "count", 20), intParam(query, "offset", 0), query.get("place"));
        }
        if (is(method, "GET") && (m = match(ACTIVE_ORDERS, path)) != null) {
            return backend.activeOrders(segment(m, 1));
        }
        if (is(method, "GET") && (m = match(ORDER_DETAILS, path)) != null) {
            return backend.orderDetails(segment(m, 1));
        }
        if (is(method, "PUT") && (m = match(ORDER_ACCEPT, path)) != null) {
            Long minutes = Json.number(Json.readObject(text), "time");
            backend.accept(segment(m, 1), minutes == null ? null : minutes.intValue());
            return OK;
        }
        if (is(method, "PUT") && (m = match(ORDER_DECLINE, path)) != null) {
            Map<String, Object> body = Json.readObject(text);
            backend.decline(segment(m, 1), Json.string(body, "decline_key"), Json.string(body, "reason"));
            return OK;
        }
        if (is(method, "GET") && (m = match(CLIENT_PHONE, path)) != null) {
            return backend.clientPhone(segment(m, 1));
        }
        if (is(method, "GET") && (m = match(COURIER_PHONE, path)) != null) {
            return backend.courierPhone(segment(m, 1), segment(m, 2));
        }
        if (is(method, "POST") && (m = match(ORDER_ACTION, path)) != null) {
            backend.orderAction(segment(m, 1), Json.string(Json.readObject(text), "order_id"));
            return OK;
        }
        if (is(method, "GET") && path.equals(V + "/merchant/self")) {
            return backend.self(session);
        }
        if ((m = match(WORKLOAD, path)) != null) {
            if (is(method, "GET")) {
                return backend.workloadInfo(segment(m, 1));
            }
            if (is(method, "PUT")) {
                Map<String, Object> body = Json.readObject(text);
                backend.updateWorkload(segment(m, 1), Json.string(body, "state"), Json.number(body, "duration"));
                return OK;
            }
        }
        if (is(method, "DELETE") && (m = match(NOTIFICATION, path)) != null) {
            backend.deleteNotification(segment(m, 1));
            return OK;
        }
        if (is(method, "GET") && path.equals(V + "/merchant/stop-list/categories")) {
            return backend.foodCategories(required(query, "place"));
        }
        if (is(method, "GET") && path.equals(V + "/merchant/stop-list/services")) {
            return backend.dishes(required(query, "subcategory"), required(query, "place"), intParam(query, "limit", 100));
        }
        if (is(method, "POST") && path.equals(V + "/merchant/services/enable")) {
            return enableDish(text, true);
        }
        if (is(method, "POST") && path.equals(V + "/merchant/services/disable")) {
            return enableDish(text, false);
        }
        if (is(method, "PUT") && (m = match(DISH_STATUS, path)) != null) {
            return backend.changeDishStatus(segment(m, 1), Json.string(Json.readObject(text), "stop_list_type"));
        }
        if (is(method, "GET") && path.equals(V + "/merchant/stop-list/addon-types")) {
            return backend.addonCategories(required(query, "place"), intParam(query, "offset", 0), intParam(query, "count", 20));
        }
        if (is(method, "PUT") && (m = match(ADDON_STATUS, path)) != null) {
            return backend.changeAddonStatus(segment(m, 1), Json.string(Json.readObject(text), "stop_list_type"));
        }
        throw ApiException.notFound("No such call: " + method + " " + path);
    }

    private Object enableDish(String text, boolean enable) {
        Map<String, Object> body = Json.readObject(text);
        return backend.enableDish(Json.string(body, "service_id"), Json.string(body, "place_id"), enable);
    }

    private static boolean is(String method, String expected) {
        return expected.equalsIgnoreCase(method);
    }

    private static Matcher match(Pattern pattern, String path) {
        Matcher matcher = pattern.matcher(path);
        return matcher.matches() ? matcher : null;
    }

    private static String segment(Matcher matcher, int group) {
        return URLDecoder.decode(matcher.group(group), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(name, value);
        }
        return query;
    }

    private static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            throw ApiException.badRequest("Query parameter " + name + " is required");
        }
        return value;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("Query parameter " + name + " must be a whole number");
        }
    }
}

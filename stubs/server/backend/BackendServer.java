/*
 * Stand-in for the app's backend: the one server behind AppConfig.apiUrl, whose endpoints
 * (api/api/..., declared in Api/service/*.java) cannot be had. This is a small working replacement
 * for the endpoints the app calls. It runs on the JDK's com.sun.net.httpserver on 127.0.0.1 at a
 * free port, keeps all state in memory (Store) and takes its catalogue, prices and texts from
 * stubs/data/backend-data.json (Catalog). Every JSON reply is the envelope the app's ResponseBaseM
 * reads: {statusCode, statusMessage, data}.
 *
 * In tests:  BackendServer s = BackendServer.start(); AppConfig.apiUrl = s.url(); ... s.stop();
 * Alone:     java -cp <test-classes or javac output>:<stubs/data>:<gson-2.8.5.jar> backend.BackendServer
 *            (prints its address and keeps running).
 *
 * No SMS gateway and no bank can be had: a verification code is written to the log and read back
 * with lastCode(mobile); a bank payment stays unpaid until markPaid(id) (or POST /bank/pay?id=...)
 * confirms it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One endpoint: whether it needs a signed-in user, and whether its caller reads a raw body. */
    private interface Endpoint {
        Store.Reply call(Store.User user, Request request);
    }

    private static final class Route {
        final boolean needsUser, raw;
        final Endpoint endpoint;

        Route(boolean needsUser, boolean raw, Endpoint endpoint) {
            this.needsUser = needsUser;
            this.raw = raw;
            this.endpoint = endpoint;
        }
    }

    /** A parsed request: JSON, form or multipart fields as one object, and the uploaded file if any. */
    private static final class Request {
        JsonObject fields = new JsonObject();
        String token;
        String fileName, fileType;
        byte[] file;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final String url;

    private BackendServer(Catalog catalog) throws IOException {
        store = new Store(catalog);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store.setBaseUrl(url);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        defineRoutes();
    }

    // ------------------------------------------------------------------ public API

    /** Loads the data file and starts serving on 127.0.0.1 at a free port. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer(Catalog.load());
            s.http.start();
            log("listening on " + s.url);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in backend", e);
        }
    }

    /** "http://127.0.0.1:<port>/"; the app appends "api/api/...". */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last 5-digit code sent to that mobile ("09..." or without the 0), or null. */
    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    /** The push token (DeviceId header) the user's last signed-in request carried, or null. */
    public String deviceId(String mobile) {
        return store.deviceId(mobile);
    }

    /** The bank confirms a payment: a wallet charge credits the wallet, an order payment pays the order. */
    public void markPaid(String paymentId) {
        store.markPaid(paymentId);
    }

    /** The id of the last payment that was handed to the bank, or null. */
    public String lastPaymentId() {
        return store.lastPaymentId();
    }

    /** Changes the latest app version CheckAppUpdate compares against (the data file says 36). */
    public void setAppVersion(int latestVersion, boolean forced) {
        store.setAppVersion(latestVersion, forced);
    }

    /** The technician's side: reports a price for the parts of an open order, for the user to confirm. */
    public void reportPartPrice(String orderId, long amount) {
        store.reportPartPrice(orderId, amount);
    }

    /** The technician's side: tells that he will be late for an open order; the order shows as delayed. */
    public void technicianLate(String orderId) {
        store.technicianLate(orderId);
    }

    /** The bug reports received so far, as sent by the app. */
    public List<JsonObject> bugReports() {
        return store.bugReports();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start();
        System.out.println(s.url());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routes

    private void route(String path, boolean needsUser, Endpoint e) {
        routes.put(path.toLowerCase(Locale.ROOT), new Route(needsUser, false, e));
    }

    private void defineRoutes() {
        Store s = store;
        // accounts
        route("User/RegisterMobileNumber", false, (u, r) -> s.registerMobileNumber(r.fields));
        route("User/VerifyRegistration", false, (u, r) -> s.verifyRegistration(r.fields));
        route("User/CompleteRegistrationInfo", true, (u, r) -> s.completeRegistrationInfo(u, r.fields));
        route("User/Authenticate", false, (u, r) -> s.authenticate(r.fields));
        route("User/ForgetPassword", false, (u, r) -> s.forgetPassword(r.fields));
        route("User/ChangeUsername", true, (u, r) -> s.changeUsername(u, r.fields));
        route("User/VerifyMobileNumber", false, (u, r) -> s.verifyMobileNumber(r.fields));
        route("User/ResetPassword", false, (u, r) -> s.resetPassword(r.fields));
        route("User/Edit", true, (u, r) -> s.edit(u, r.fields));
        route("User/GetUserInfo", true, (u, r) -> s.getUserInfo(u));
        route("User/Logout", true, (u, r) -> s.logout(r.token));
        // configuration
        route("Configuration/GetConfigurations", false, (u, r) -> s.getConfigurations());
        route("Configuration/CheckAppUpdate", false, (u, r) -> s.checkAppUpdate(r.fields));
        // catalogue
        route("Category/GetCategories", false, (u, r) -> s.getCategories(u));
        route("CarServices/Order/GetBrands", false, (u, r) -> s.getBrands());
        route("CarServices/Order/GetModels", false, (u, r) -> s.getModels(r.fields));
        route("CarServices/Order/GetModelYears", false, (u, r) -> s.getModelYears(r.fields));
        route("CarServices/Order/GetCategoryFeatures", false, (u, r) -> s.getCategoryFeatures(u, r.fields));
        // orders
        route("Order/CreateOrder", true, (u, r) -> s.createOrder(u, r.fields));
        route("Order/DeleteDraftOrder", true, (u, r) -> s.deleteDraftOrder(u, r.fields));
        route("Order/SubmitOrder", true, (u, r) -> s.submitOrder(u, r.fields));
        route("Order/GetUserOrders", true, (u, r) -> s.getUserOrders(u, r.fields));
        route("Order/GetUserOrderDetails", true, (u, r) -> s.getUserOrderDetails(u, r.fields));
        route("Order/GetOrderBill", true, (u, r) -> s.getOrderBill(u, r.fields));
        route("Order/EditOrder", true, (u, r) -> s.editOrder(u, r.fields));
        route("Order/OrderPaymentRequest", true, (u, r) -> s.orderPaymentRequest(u, r.fields));
        route("Order/CancelOrder", true, (u, r) -> s.cancelOrder(u, r.fields));
        route("Order/ReportOrderDelay", true, (u, r) -> s.reportOrderDelay(u, r.fields));
        route("Order/ConfirmPartPrice", true, (u, r) -> s.confirmPartPrice(u, r.fields));
        route("Order/SetOrderDone", true, (u, r) -> s.setOrderDone(u, r.fields));
        route("Order/RateOrderTechnician", true, (u, r) -> s.rateOrderTechnician(u, r.fields));
        routes.put("order/uploadorderattachments", new Route(true, true,
                (u, r) -> s.uploadOrderAttachment(u, r.fields, r.fileName, r.fileType, r.file)));
        // addresses
        route("User/GetSelectedAddresses", true, (u, r) -> s.getSelectedAddresses(u, r.fields));
        route("User/AddSelectedAddress", true, (u, r) -> s.addSelectedAddress(u, r.fields));
        route("User/DeleteSelectedAddress", true, (u, r) -> s.deleteSelectedAddress(u, r.fields));
        routes.put("user/uploadselectedaddresspicture", new Route(true, true,
                (u, r) -> s.uploadAddressPicture(u, r.fields, r.fileName, r.fileType, r.file)));
        // wallet and messages
        route("User/GetTransactions", true, (u, r) -> s.getTransactions(u, r.fields));
        route("User/ChargeAccountCreditPaymentRequest", true, (u, r) -> s.chargeAccountCreditPaymentRequest(u, r.fields));
        route("User/GetNotifications", true, (u, r) -> s.getNotifications(u, r.fields));
        route("Support/ReportBug", false, (u, r) -> s.reportBug(u, r.fields));
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                Store.StoredFile f = store.file(path.substring("/files/".length()));
                if (f == null) status = send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else status = send(ex, 200, f.contentType, f.bytes);
                return;
            }
            if (path.equals("/bank/pay") || path.equals("/bank/payment")) {
                status = bank(ex, path);
                return;
            }
            String prefix = "/api/api/";
            Route route = path.toLowerCase(Locale.ROOT).startsWith(prefix)
                    ? routes.get(path.substring(prefix.length()).toLowerCase(Locale.ROOT)) : null;
            if (route == null) {
                status = send(ex, 404, "application/json; charset=utf-8",
                        envelope(404, "no such endpoint: " + path, JsonNull.INSTANCE));
                return;
            }
            Request request = parse(ex.getRequestHeaders(), body);
            request.token = ex.getRequestHeaders().getFirst("Token");
            Store.User user = store.userByToken(request.token);
            if (user != null) store.deviceSeen(user, ex.getRequestHeaders().getFirst("DeviceId"));
            Store.Reply reply = route.needsUser && user == null
                    ? new Store.Reply(401, "لطفا دوباره وارد حساب کاربری خود شوید", JsonNull.INSTANCE)
                    : route.endpoint.call(user, request);
            for (Map.Entry<String, String> h : reply.headers.entrySet())
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            // Upload callers only look at the HTTP status line, so their refusals use HTTP codes.
            int httpCode = !route.raw || reply.statusCode == 200 ? 200 : reply.statusCode == 401 ? 401 : 400;
            status = send(ex, httpCode, "application/json; charset=utf-8",
                    envelope(reply.statusCode, reply.statusMessage, reply.data));
            status = reply.statusCode;
        } catch (Exception e) {
            status = 500;
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            e.printStackTrace(System.out);
            try {
                send(ex, 200, "application/json; charset=utf-8", envelope(500, message, JsonNull.INSTANCE));
            } catch (IOException | RuntimeException alreadySent) {
                // the reply had started; the client sees a broken response
            }
        } finally {
            log(ex.getRequestMethod() + " " + path + " -> " + status);
            ex.close();
        }
    }

    private int bank(HttpExchange ex, String path) throws IOException {
        String id = query(ex.getRequestURI().getRawQuery()).get("id");
        JsonObject payment = id == null ? null : store.paymentJson(id);
        if (payment == null)
            return send(ex, 404, "application/json; charset=utf-8", envelope(404, "no such payment", JsonNull.INSTANCE));
        if (path.equals("/bank/pay")) {
            store.markPaid(id);
            payment = store.paymentJson(id);
        }
        return send(ex, 200, "application/json; charset=utf-8", envelope(200, "", payment));
    }

    private static byte[] envelope(int statusCode, String statusMessage, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("statusMessage", statusMessage == null ? "" : statusMessage);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static int send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return code;
    }

    // ------------------------------------------------------------------ request bodies

    private static Request parse(Headers headers, byte[] body) {
        Request r = new Request();
        String type = String.join(";", headers.getOrDefault("Content-Type", List.of())).toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/") || text.startsWith("--")) {
            multipart(body, r);
        } else if (text.startsWith("{")) {
            r.fields = new JsonParser().parse(text).getAsJsonObject();
        } else if (!text.isEmpty()) {
            for (Map.Entry<String, String> e : query(text).entrySet()) r.fields.addProperty(e.getKey(), e.getValue());
        }
        return r;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /**
     * Reads a multipart/form-data body. The boundary is taken from the body's first line, because
     * the app's upload client also sends a fixed boundary header that its body may not use.
     */
    private static void multipart(byte[] body, Request r) {
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        int eol = latin.indexOf("\r\n");
        if (!latin.startsWith("--") || eol < 0) return;
        String delimiter = "\r\n" + latin.substring(0, eol);
        int pos = eol + 2;
        while (pos < latin.length()) {
            int headEnd = latin.indexOf("\r\n\r\n", pos);
            if (headEnd < 0) break;
            int end = latin.indexOf(delimiter, headEnd + 4);
            if (end < 0) end = latin.length();
            String head = new String(Arrays.copyOfRange(body, pos, headEnd), StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
            String name = param(head, "name"), fileName = param(head, "filename"), partType = null;
            for (String line : head.split("\r\n"))
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) partType = line.substring(13).trim();
            if (fileName != null) {
                r.file = content;
                r.fileName = fileName;
                r.fileType = partType;
            } else if (name != null) {
                r.fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = end + delimiter.length();
            if (latin.startsWith("--", pos)) break;
            pos += 2;
        }
    }

    private static String param(String head, String key) {
        for (String piece : head.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                int crlf = v.indexOf("\r\n");
                if (crlf >= 0) v = v.substring(0, crlf);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }
}

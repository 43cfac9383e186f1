/*
 * Stand-in for the state and the business rules of the app's backend (the server behind
 * AppConfig.apiUrl, which cannot be had). Everything lives in memory: accounts and sessions, the
 * codes "sent by SMS" (written to the log instead), drafts and orders with their bills, saved
 * addresses, wallets, transactions, messages, payments waiting for the bank, uploaded files and bug
 * reports. Each method computes the "data" object of one endpoint in the exact shape the app's
 * caller reads (see BackendServer for the routes); prices and texts come from the Catalog.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Catalog.bool;
import static backend.Catalog.dbl;
import static backend.Catalog.num;
import static backend.Catalog.str;

final class Store {

    // ------------------------------------------------------------------ reply

    /** One reply: the envelope's statusCode and statusMessage, its data, and response headers. */
    static final class Reply {
        final int statusCode;
        final String statusMessage;
        final JsonElement data;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int statusCode, String statusMessage, JsonElement data) {
            this.statusCode = statusCode;
            this.statusMessage = statusMessage;
            this.data = data;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** data = {result, statusMessage:""}: the call is done. */
    static Reply done(JsonElement result) {
        JsonObject d = new JsonObject();
        d.add("result", result == null ? JsonNull.INSTANCE : result);
        d.addProperty("statusMessage", "");
        return new Reply(200, "", d);
    }

    static Reply done(boolean result) {
        return done(new com.google.gson.JsonPrimitive(result));
    }

    /** data = {result, statusMessage:message}: the caller shows the message. */
    static Reply said(JsonElement result, String message) {
        JsonObject d = new JsonObject();
        d.add("result", result == null ? JsonNull.INSTANCE : result);
        d.addProperty("statusMessage", message);
        return new Reply(200, "", d);
    }

    /** Refused, for callers that test result with isJsonNull. */
    static Reply refuse(String message) {
        return said(null, message);
    }

    /** Refused, for callers that read result as a boolean. */
    static Reply refuseFalse(String message) {
        return said(new com.google.gson.JsonPrimitive(false), message);
    }

    /** Envelope statusCode 500, for callers that read no statusMessage inside data. */
    static Reply error(String message) {
        return new Reply(500, message, JsonNull.INSTANCE);
    }

    static Reply data(JsonObject d) {
        return new Reply(200, "", d);
    }

    // ------------------------------------------------------------------ state

    static final int DRAFT = 0, ACTIVE = 1, DONE = 2, CANCELLED = 3;

    static final class User {
        final String id;
        String mobile;                 // normalised: ten digits starting with 9
        String name = "", family = "", email = "";
        String password;               // null until CompleteRegistrationInfo
        long credit;
        String lastModelYear;          // the car last asked about through GetCategoryFeatures
        String deviceId;               // the push token (DeviceId header) of the user's last request
        final List<JsonObject> transactions = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<String[]> givenCodes = new ArrayList<>();          // {code, date, time}
        final Map<String, String> usedCodes = new HashMap<>();        // code -> order id
        final List<Address> addresses = new ArrayList<>();

        User(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    static final class Address {
        String id, title, formattedAddress, gmapAddress, district, imageUrl = "";
        double lat, lng;
    }

    static final class Line {
        String valueId, featureId;
        int count;
        long unitPrice, workPrice;
    }

    static final class Order {
        final String id;
        final User user;
        String categoryId;
        int status = DRAFT;
        List<Line> lines = new ArrayList<>();
        String modelYearId;
        String additionalInfo = "";
        boolean serviceOrder = true;
        String formattedAddress = "", gmapAddress = "", tel = "", description = "";
        double lat, lng;
        int district;
        int[] date;
        int hour, minute;
        String trackingCode;
        JsonObject technician;
        int paymentType = 3;
        String discountCode = "";
        long lastPaid;
        long partPrice;
        boolean partConfirmed;
        boolean delay, delayReported;
        int rate;
        final List<JsonObject> attachments = new ArrayList<>();

        Order(String id, User user) {
            this.id = id;
            this.user = user;
        }
    }

    static final class Payment {
        String id, kind, orderId;      // kind: "order" or "charge"
        User user;
        long amount;
        boolean paid;
    }

    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Catalog catalog;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();           // mobile -> {code, purpose, userId}
    private final Map<String, String> lastCodes = new HashMap<>();         // mobile -> last code sent
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<JsonObject> bugReports = new ArrayList<>();
    private String lastPaymentId;
    private int nextId = 1000, nextTracking = 1, nextPayment = 900000, nextNote = 1;
    private volatile String baseUrl = "";

    Store(Catalog catalog) {
        this.catalog = catalog;
    }

    void setBaseUrl(String url) {
        baseUrl = url;
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ------------------------------------------------------------------ mobiles and sessions

    /** "09123456789", "9123456789", "+989123456789" and Persian digits all give "9123456789". */
    static String normalizeMobile(String mobile) {
        if (mobile == null) return "";
        String d = Catalog.latinDigits(mobile).replaceAll("[^0-9]", "");
        if (d.startsWith("0098")) d = d.substring(4);
        else if (d.startsWith("98") && d.length() == 12) d = d.substring(2);
        while (d.startsWith("0")) d = d.substring(1);
        return d;
    }

    private static boolean validMobile(String normalized) {
        return normalized.length() == 10 && normalized.startsWith("9");
    }

    synchronized User userByToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    private String openSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return token;
    }

    /** Push messages go to the device a user's requests last came from. */
    synchronized void deviceSeen(User u, String deviceId) {
        if (deviceId != null) u.deviceId = deviceId;
    }

    synchronized String deviceId(String mobile) {
        User u = usersByMobile.get(normalizeMobile(mobile));
        return u == null ? null : u.deviceId;
    }

    synchronized String lastCode(String mobile) {
        return lastCodes.get(normalizeMobile(mobile));
    }

    private void sendCode(String mobile, String purpose, User user) {
        String code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(mobile, new String[]{code, purpose, user == null ? "" : user.id});
        lastCodes.put(mobile, code);
        log("SMS to 0" + mobile + ": verification code " + code + " (" + purpose + ")");
    }

    /** True when code matches the pending code of that purpose; the entry stays for later steps. */
    private boolean codeMatches(String mobile, String purpose, long code) {
        String[] c = codes.get(mobile);
        return c != null && c[1].equals(purpose) && String.valueOf(code).equals(c[0]);
    }

    private User findUserById(String id) {
        for (User u : usersByMobile.values())
            if (u.id.equals(id)) return u;
        return null;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("name", u.name);
        o.addProperty("family", u.family);
        o.addProperty("email", u.email);
        o.addProperty("username", "0" + u.mobile);
        o.addProperty("credit", u.credit);
        return o;
    }

    // ------------------------------------------------------------------ accounts

    synchronized Reply registerMobileNumber(JsonObject b) {
        String m = normalizeMobile(str(b, "username", ""));
        if (!validMobile(m)) return refuseFalse("شماره موبایل معتبر نیست");
        User u = usersByMobile.get(m);
        if (u != null && u.password != null)
            return refuseFalse("این شماره قبلا ثبت نام کرده است. لطفا وارد شوید");
        sendCode(m, "register", u);
        return done(true);
    }

    synchronized Reply verifyRegistration(JsonObject b) {
        String m = normalizeMobile(str(b, "username", ""));
        if (!codeMatches(m, "register", num(b, "code", -1))) return said(new com.google.gson.JsonPrimitive(false), "کد تایید وارد شده صحیح نیست");
        codes.remove(m);
        User u = usersByMobile.get(m);
        if (u == null) {
            u = new User(newId(), m);
            usersByMobile.put(m, u);
            welcome(u);
        }
        return done(true).header("Token", openSession(u));
    }

    private void welcome(User u) {
        u.credit = catalog.newUserCredit;
        if (u.credit > 0)
            transaction(u, 2, catalog.text("giftCredit", "اعتبار هدیه"), String.valueOf(u.credit));
        notify(u, "welcome", Map.of("credit", String.valueOf(u.credit)));
        int[] today = Catalog.today();
        for (JsonObject d : catalog.discounts.values())
            if (bool(d, "giveToNewUsers", false))
                u.givenCodes.add(new String[]{str(d, "code", "").toUpperCase(), Catalog.slashDate(today), Catalog.nowTime()});
    }

    synchronized Reply completeRegistrationInfo(User u, JsonObject b) {
        String name = str(b, "name", "").trim(), family = str(b, "family", "").trim();
        String pass = str(b, "password", ""), confirm = str(b, "confirmPassword", pass);
        if (name.isEmpty() || family.isEmpty()) return refuse("نام و نام خانوادگی را وارد کنید");
        if (pass.length() < 4) return refuse("رمز عبور باید حداقل ۴ کاراکتر باشد");
        if (!pass.equals(confirm)) return refuse("رمز عبور و تکرار آن یکسان نیستند");
        u.name = name;
        u.family = family;
        if (b.has("email") && !b.get("email").isJsonNull()) u.email = str(b, "email", "").trim();
        u.password = pass;
        JsonObject r = new JsonObject();
        r.addProperty("userCredit", u.credit);
        return done(r);
    }

    synchronized Reply authenticate(JsonObject b) {
        User u = usersByMobile.get(normalizeMobile(str(b, "username", "")));
        String pass = str(b, "password", "");
        if (u == null || u.password == null || !u.password.equals(pass))
            return refuse("شماره موبایل یا رمز عبور اشتباه است");
        return done(userJson(u)).header("Token", openSession(u));
    }

    synchronized Reply forgetPassword(JsonObject b) {
        String m = normalizeMobile(str(b, "username", ""));
        User u = usersByMobile.get(m);
        if (u == null || u.password == null) return refuseFalse("کاربری با این شماره موبایل ثبت نام نکرده است");
        sendCode(m, "reset", u);
        return done(true);
    }

    synchronized Reply changeUsername(User u, JsonObject b) {
        String m = normalizeMobile(str(b, "username", ""));
        if (!validMobile(m)) return refuseFalse("شماره موبایل معتبر نیست");
        if (m.equals(u.mobile)) return refuseFalse("این شماره موبایل فعلی شماست");
        User other = usersByMobile.get(m);
        if (other != null && other.password != null) return refuseFalse("این شماره موبایل متعلق به کاربر دیگری است");
        sendCode(m, "change", u);
        return done(true);
    }

    /** Verifies a code sent by ForgetPassword (opens a session) or ChangeUsername (moves the account). */
    synchronized Reply verifyMobileNumber(JsonObject b) {
        String m = normalizeMobile(str(b, "username", ""));
        long code = num(b, "code", -1);
        if (codeMatches(m, "change", code)) {
            User u = findUserById(codes.get(m)[2]);
            if (u == null) return said(new com.google.gson.JsonPrimitive(false), "کاربر یافت نشد");
            codes.remove(m);
            usersByMobile.remove(u.mobile);
            User stale = usersByMobile.remove(m);
            if (stale != null) sessions.values().removeIf(x -> x == stale);
            u.mobile = m;
            usersByMobile.put(m, u);
            return done(true).header("Token", openSession(u));
        }
        if (codeMatches(m, "reset", code)) {
            User u = usersByMobile.get(m);
            if (u == null) return said(new com.google.gson.JsonPrimitive(false), "کاربر یافت نشد");
            return done(true).header("Token", openSession(u));      // the code stays for ResetPassword
        }
        return said(new com.google.gson.JsonPrimitive(false), "کد تایید وارد شده صحیح نیست");
    }

    synchronized Reply resetPassword(JsonObject b) {
        String m = normalizeMobile(str(b, "username", ""));
        String pass = str(b, "password", "");
        if (!codeMatches(m, "reset", num(b, "code", -1))) return refuseFalse("کد تایید معتبر نیست");
        if (pass.length() < 4) return refuseFalse("رمز عبور باید حداقل ۴ کاراکتر باشد");
        if (b.has("confirmPassword") && !pass.equals(str(b, "confirmPassword", pass)))
            return refuseFalse("رمز عبور و تکرار آن یکسان نیستند");
        codes.remove(m);
        usersByMobile.get(m).password = pass;
        return done(true);
    }

    /** Profile fields (name, family, email) or a password change (oldPassword and password). */
    synchronized Reply edit(User u, JsonObject b) {
        if (b.has("oldPassword") && !b.get("oldPassword").isJsonNull()) {
            String pass = str(b, "password", "");
            if (!str(b, "oldPassword", "").equals(u.password)) return refuseFalse("رمز عبور فعلی اشتباه است");
            if (pass.length() < 4) return refuseFalse("رمز عبور جدید باید حداقل ۴ کاراکتر باشد");
            if (b.has("confirmPassword") && !pass.equals(str(b, "confirmPassword", pass)))
                return refuseFalse("رمز عبور و تکرار آن یکسان نیستند");
            u.password = pass;
            return done(true);
        }
        String name = str(b, "name", null), family = str(b, "family", null), email = str(b, "email", null);
        if (name != null && name.trim().isEmpty() || family != null && family.trim().isEmpty())
            return refuseFalse("نام و نام خانوادگی را وارد کنید");
        if (email != null && !email.trim().isEmpty() && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            return refuseFalse("ایمیل وارد شده معتبر نیست");
        if (name != null) u.name = name.trim();
        if (family != null) u.family = family.trim();
        if (email != null) u.email = email.trim();
        return done(true);
    }

    synchronized Reply getUserInfo(User u) {
        return data(userJson(u));
    }

    /** Logout's caller reads data.Result (capital R). */
    synchronized Reply logout(String token) {
        sessions.remove(token);
        JsonObject d = new JsonObject();
        d.addProperty("Result", true);
        d.addProperty("result", true);
        d.addProperty("statusMessage", "");
        return data(d);
    }

    // ------------------------------------------------------------------ configuration

    synchronized Reply getConfigurations() {
        JsonArray configs = new JsonArray();
        configs.add(config(15, catalog.supportPhone));
        configs.add(config(16, catalog.supportEmail));
        JsonArray districtConfig = new JsonArray();
        for (String cat : catalog.districts.keySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("categoryId", Integer.parseInt(cat));
            d.add("districts", catalog.districts.get(cat).deepCopy());
            districtConfig.add(d);
        }
        JsonObject dc = new JsonObject();
        dc.add("districtConfig", districtConfig);
        JsonObject r = new JsonObject();
        r.add("data_configurations", configs);
        r.add("catrgotyDistrict_configurations", dc);
        return done(r);
    }

    private static JsonObject config(int key, String value) {
        JsonObject c = new JsonObject();
        c.addProperty("key", key);
        c.addProperty("value", value);
        return c;
    }

    synchronized Reply checkAppUpdate(JsonObject b) {
        long version = num(b, "version", 0);
        boolean available = catalog.latestVersion > version;
        JsonObject r = new JsonObject();
        r.addProperty("updateAvailable", available);
        r.addProperty("forceToUpdate", available && catalog.forceUpdate);
        r.addProperty("downloadURL", catalog.downloadUrl);
        r.addProperty("latestVersion", catalog.latestVersion);
        return done(r);
    }

    void setAppVersion(int latest, boolean forced) {
        catalog.latestVersion = latest;
        catalog.forceUpdate = forced;
    }

    // ------------------------------------------------------------------ catalogue

    /** GetCategories: the list sits in data.data, each with the user's draft or draftOrder null. */
    synchronized Reply getCategories(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject c : catalog.categories.values()) {
            String id = str(c, "id", "");
            Order draft = u == null ? null : draftOf(u, id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("title", str(c, "title", ""));
            o.addProperty("description", str(c, "description", ""));
            o.addProperty("imageUrl", fileUrl(str(c, "imageUrl", "")));
            o.addProperty("iconUrl", fileUrl(str(c, "iconUrl", "")));
            o.addProperty("bgColor", str(c, "bgColor", ""));
            o.addProperty("leaf", true);
            o.add("categoryUnits", new JsonArray());
            o.addProperty("hasDraft", draft != null);
            o.add("draftOrder", draft == null ? JsonNull.INSTANCE : draftJson(draft));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("data", list);
        d.addProperty("statusMessage", "");
        return data(d);
    }

    synchronized Reply getBrands() {
        JsonArray r = new JsonArray();
        for (JsonObject b : catalog.brands) r.add(idTitle(str(b, "id", ""), str(b, "title", "")));
        return done(r);
    }

    synchronized Reply getModels(JsonObject b) {
        JsonObject brand = catalog.brandById.get(str(b, "brandID", ""));
        if (brand == null) return error("برند انتخاب شده یافت نشد");
        JsonArray r = new JsonArray();
        for (JsonObject m : Catalog.objects(brand, "models")) r.add(idTitle(str(m, "id", ""), str(m, "title", "")));
        return done(r);
    }

    synchronized Reply getModelYears(JsonObject b) {
        JsonObject model = catalog.modelById.get(str(b, "modelID", ""));
        if (model == null) return error("مدل انتخاب شده یافت نشد");
        JsonArray r = new JsonArray();
        for (JsonObject y : Catalog.objects(model, "years")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(y, "id", ""));
            o.addProperty("year", str(y, "year", ""));
            o.addProperty("title", str(y, "year", ""));
            r.add(o);
        }
        return done(r);
    }

    private static JsonObject idTitle(String id, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        return o;
    }

    /** The features under parentCFID, with values and prices when loadCFValues is set. */
    synchronized Reply getCategoryFeatures(User u, JsonObject b) {
        String parent = str(b, "parentCFID", "");
        String year = str(b, "modelYearID", null);
        if (year != null && !catalog.yearById.containsKey(year)) return error("مدل خودرو یافت نشد");
        List<JsonObject> list = catalog.featuresUnder(parent);
        if (list.isEmpty() && !catalog.features.containsKey(parent)) return error("گروه خدمات یافت نشد");
        if (u != null && year != null) u.lastModelYear = year;
        boolean withValues = bool(b, "loadCFValues", true);
        JsonArray r = new JsonArray();
        for (JsonObject f : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(f, "id", ""));
            o.addProperty("title", str(f, "title", ""));
            o.addProperty("parentId", parent);
            if (year != null) o.addProperty("year", str(catalog.yearById.get(year), "year", ""));
            o.addProperty("usualIconUrl", fileUrl(str(f, "icon", "")));
            o.addProperty("selectedIconiconUrl", fileUrl(str(f, "selectedIcon", "")));
            JsonArray values = new JsonArray();
            if (withValues)
                for (JsonObject v : Catalog.objects(f, "values")) {
                    JsonObject fv = new JsonObject();
                    fv.addProperty("id", str(v, "id", ""));
                    fv.addProperty("title", str(v, "title", ""));
                    fv.addProperty("unitPrice", num(v, "unitPrice", 0));
                    fv.addProperty("workPrice", num(v, "workPrice", 0));
                    values.add(fv);
                }
            o.add("featureValues", values);
            r.add(o);
        }
        return done(r);
    }

    // ------------------------------------------------------------------ drafts and orders

    private Order draftOf(User u, String categoryId) {
        for (Order o : orders.values())
            if (o.user == u && o.status == DRAFT && o.categoryId.equals(categoryId)) return o;
        return null;
    }

    private Order ownOrder(User u, String id) {
        Order o = id == null ? null : orders.get(id.trim());
        return o != null && o.user == u ? o : null;
    }

    /**
     * Reads selectedFeatureValues into priced lines. Returns null (and sets problem[0]) when a value
     * is unknown or does not belong to the category.
     */
    private List<Line> readLines(JsonObject b, String categoryId, boolean serviceOrder, String[] problem) {
        String root = str(catalog.categories.get(categoryId), "featureParent", "");
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : Catalog.array(b, "selectedFeatureValues")) {
            if (!e.isJsonObject()) continue;
            JsonObject s = e.getAsJsonObject();
            String vid = str(s, "featureValueId", "");
            int count = (int) num(s, "count", 1);
            if (count <= 0) continue;
            JsonObject v = catalog.values.get(vid);
            String fid = catalog.featureOfValue.get(vid);
            if (v == null || !catalog.featureUnder(fid, root)) {
                problem[0] = "مورد انتخاب شده در این دسته وجود ندارد";
                return null;
            }
            Line l = null;
            for (Line x : lines) if (x.valueId.equals(vid)) l = x;
            if (l == null) {
                l = new Line();
                l.valueId = vid;
                l.featureId = fid;
                lines.add(l);
            }
            l.count += count;
            l.unitPrice = num(v, "unitPrice", 0);
            l.workPrice = serviceOrder ? num(v, "workPrice", 0) : 0;
        }
        return lines;
    }

    private String modelYearFrom(JsonObject b, Order o, User u) {
        String y = str(Catalog.obj(b, "cs_carModelYear"), "id", null);
        if (y != null && catalog.yearById.containsKey(y)) return y;
        if (o != null && o.modelYearId != null) return o.modelYearId;
        return u.lastModelYear;
    }

    /** Keeps one draft per user and category; an empty cart drops the draft and answers done. */
    synchronized Reply createOrder(User u, JsonObject b) {
        String categoryId = str(b, "categoryId", "");
        Order given = ownOrder(u, str(b, "orderId", "0"));
        if (given != null && given.status == DRAFT) categoryId = given.categoryId;
        if (!catalog.categories.containsKey(categoryId)) return error("دسته‌بندی سفارش معتبر نیست");
        Order d = given != null && given.status == DRAFT ? given : draftOf(u, categoryId);
        boolean serviceOrder = bool(b, "IsServiceOrder", true);
        String[] problem = new String[1];
        List<Line> lines = readLines(b, categoryId, serviceOrder, problem);
        if (lines == null) return error(problem[0]);
        if (lines.isEmpty()) {
            if (d != null) orders.remove(d.id);
            JsonObject r = new JsonObject();
            r.addProperty("done", true);
            return done(r);
        }
        if (d == null) {
            d = new Order(newId(), u);
            d.categoryId = categoryId;
            orders.put(d.id, d);
        }
        d.lines = lines;
        d.serviceOrder = serviceOrder;
        d.modelYearId = modelYearFrom(b, d, u);
        String info = str(b, "additionalInfo", null);
        if (info != null) d.additionalInfo = info.trim();
        JsonObject r = new JsonObject();
        r.addProperty("orderId", d.id);
        return done(r);
    }

    synchronized Reply deleteDraftOrder(User u, JsonObject b) {
        String id = str(b, "orderId", "").trim();
        if (id.isEmpty() || id.equals("0")) return done(true);      // nothing was stored yet
        Order o = ownOrder(u, id);
        if (o == null || o.status != DRAFT) return refuseFalse("پیش‌نویس سفارش یافت نشد");
        orders.remove(o.id);
        return done(true);
    }

    /** Turns the draft (or the cart sent) into an order with a tracking code, a technician and a bill. */
    synchronized Reply submitOrder(User u, JsonObject b) {
        Order o = ownOrder(u, str(b, "orderId", "0"));
        if (o != null && o.status != DRAFT) return error("این سفارش قبلا ثبت شده است");
        String categoryId = o != null ? o.categoryId : str(b, "categoryId", "");
        if (o == null) o = draftOf(u, categoryId);
        if (!catalog.categories.containsKey(categoryId)) return error("دسته‌بندی سفارش معتبر نیست");
        boolean serviceOrder = bool(b, "IsServiceOrder", o == null || o.serviceOrder);
        String[] problem = new String[1];
        List<Line> lines = readLines(b, categoryId, serviceOrder, problem);
        if (lines == null) return error(problem[0]);
        if (lines.isEmpty() && o != null) lines = o.lines;
        if (lines.isEmpty()) return error("سبد سفارش شما خالی است");
        int[] date = Catalog.parseDate(str(b, "serviceDate", null));
        int hour = (int) num(b, "serviceTimeHour", -1), minute = (int) num(b, "serviceTimeMinute", -1);
        if (date == null || hour < 0 || hour > 23 || minute < 0 || minute > 59)
            return error("زمان انجام سفارش را انتخاب کنید");
        if (Catalog.dateKey(date) < Catalog.dateKey(Catalog.today())) return error("تاریخ انتخاب شده گذشته است");
        String address = str(b, "formattedAddress", "").trim();
        if (address.isEmpty()) return error("آدرس را وارد کنید");
        int district = (int) num(b, "addressDistrictNO", 0);
        if (district != 0 && !catalog.districtServed(categoryId, String.valueOf(district)))
            return error("منطقه انتخاب شده تحت پوشش این خدمت نیست");
        boolean fresh = o == null;
        if (fresh) {
            o = new Order(newId(), u);
            o.categoryId = categoryId;
        }
        String code = str(b, "discountCode", "");
        if (!code.trim().isEmpty()) {
            String refused = applyDiscount(o, code);
            if (refused != null) return error(refused);
        }
        if (fresh) orders.put(o.id, o);
        o.lines = lines;
        o.serviceOrder = serviceOrder;
        o.modelYearId = modelYearFrom(b, o, u);
        String info = str(b, "additionalInfo", null);
        if (info != null && !info.trim().isEmpty()) o.additionalInfo = info.trim();
        o.formattedAddress = address;
        o.gmapAddress = str(b, "gmapAddress", "");
        o.lat = dbl(b, "gmapLat", 0);
        o.lng = dbl(b, "gmapLng", 0);
        o.district = district;
        o.date = date;
        o.hour = hour;
        o.minute = minute;
        o.tel = str(b, "tel", "");
        o.description = str(b, "description", "");
        int pt = (int) num(b, "paymentType", 0);
        o.paymentType = pt >= 1 && pt <= 3 ? pt : 3;
        o.trackingCode = String.format("%010d", 3000000000L + nextTracking++);
        o.technician = assignTechnician(o);
        o.status = ACTIVE;
        if (bool(b, "saveAddressAsLandmark", false)) {
            Address a = new Address();
            a.id = newId();
            a.title = o.gmapAddress.isEmpty() ? address : o.gmapAddress;
            a.formattedAddress = address;
            a.gmapAddress = o.gmapAddress;
            a.lat = o.lat;
            a.lng = o.lng;
            a.district = String.valueOf(district);
            u.addresses.add(a);
        }
        note(u, 5, 2, "", "", "search_for_technician=true;order_tracking_code=" + o.trackingCode);
        notify(u, "technicianAssigned", Map.of(
                "technician", str(o.technician, "name", "") + " " + str(o.technician, "family", ""),
                "tracking", o.trackingCode, "date", Catalog.longDate(o.date), "time", time(o)));
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.id);
        r.addProperty("orderTrackingCode", o.trackingCode);
        r.add("bill", billJson(o));
        return done(r);
    }

    /** The technician of the category with the fewest open orders, avoiding one busy at that time. */
    private JsonObject assignTechnician(Order order) {
        JsonObject best = null;
        int bestLoad = Integer.MAX_VALUE;
        for (JsonObject t : catalog.technicians) {
            boolean serves = false;
            for (JsonElement c : Catalog.array(t, "categories")) serves |= c.getAsString().equals(order.categoryId);
            if (!serves) continue;
            int load = 0;
            boolean clash = false;
            for (Order o : orders.values())
                if (o.status == ACTIVE && o.technician != null && str(o.technician, "id", "").equals(str(t, "id", ""))) {
                    load++;
                    clash |= Catalog.dateKey(o.date) == Catalog.dateKey(order.date) && o.hour == order.hour && o.minute == order.minute;
                }
            if (clash) load += 1000;
            if (load < bestLoad) {
                best = t;
                bestLoad = load;
            }
        }
        return best;
    }

    private static String time(Order o) {
        return o.hour + ":" + String.format("%02d", o.minute);
    }

    // ------------------------------------------------------------------ money of an order

    private long itemsTotal(Order o) {
        long t = 0;
        for (Line l : o.lines) t += (l.unitPrice + l.workPrice) * l.count;
        return t;
    }

    private long discount(Order o) {
        JsonObject d = catalog.discounts.get(o.discountCode.toUpperCase());
        if (d == null) return 0;
        long byPercent = itemsTotal(o) * num(d, "percent", 0) / 100;
        long max = num(d, "maxAmount", Long.MAX_VALUE);
        return Math.min(byPercent, max);
    }

    private long totalPrice(Order o) {
        return itemsTotal(o) - discount(o);
    }

    private long parts(Order o) {
        return o.partConfirmed ? o.partPrice : 0;
    }

    /** What the order costs in all: items after discount, plus confirmed parts. */
    private long due(Order o) {
        return totalPrice(o) + parts(o);
    }

    private long remaining(Order o) {
        return Math.max(0, due(o) - o.lastPaid);
    }

    private boolean discountLocked(Order o) {
        return !o.discountCode.isEmpty() && o.lastPaid > 0;
    }

    /** Applies (or with "" removes) a discount code; null when done, else the reason it is refused. */
    private String applyDiscount(Order o, String raw) {
        String code = raw == null ? "" : raw.trim().toUpperCase();
        if (code.equals(o.discountCode.toUpperCase())) return null;
        if (discountLocked(o) && code.isEmpty()) return null;    // the app blanks a used code: no change
        if (discountLocked(o)) return "کد تخفیف این سفارش پس از پرداخت قابل تغییر نیست";
        if (!code.isEmpty()) {
            if (!catalog.discounts.containsKey(code)) return "کد تخفیف وارد شده معتبر نیست";
            String usedOn = o.user.usedCodes.get(code);
            if (usedOn != null && !usedOn.equals(o.id)) return "این کد تخفیف قبلا استفاده شده است";
        }
        if (!o.discountCode.isEmpty() && o.id.equals(o.user.usedCodes.get(o.discountCode.toUpperCase())))
            o.user.usedCodes.remove(o.discountCode.toUpperCase());
        o.discountCode = code;
        if (!code.isEmpty()) o.user.usedCodes.put(code, o.id);
        return null;
    }

    // ------------------------------------------------------------------ JSON of orders

    private JsonObject itemJson(Line l) {
        JsonObject v = catalog.values.get(l.valueId);
        JsonObject f = catalog.features.get(l.featureId);
        JsonObject i = new JsonObject();
        i.addProperty("hasWorkPrice", l.workPrice > 0);
        i.addProperty("categoryUnitId", l.valueId);
        i.addProperty("categoryUnitValue", l.count);
        i.addProperty("categoryUnitMetricTitle", str(f, "metricTitle", catalog.text("metricTitle", "عدد")));
        i.addProperty("categoryUnitTitle", str(v, "title", ""));
        i.addProperty("categoryUnitType", 0);
        i.addProperty("categoryFeatureId", l.featureId);
        i.addProperty("categoryFeatureTitle", str(f, "title", ""));
        i.addProperty("totalPrice", (l.unitPrice + l.workPrice) * l.count);
        i.addProperty("workPrice", l.workPrice * l.count);
        i.addProperty("itemType", 5);
        return i;
    }

    private JsonArray itemsJson(Order o) {
        JsonArray a = new JsonArray();
        for (Line l : o.lines) a.add(itemJson(l));
        return a;
    }

    private JsonArray selectedValuesJson(Order o) {
        JsonArray a = new JsonArray();
        for (Line l : o.lines) {
            JsonObject s = new JsonObject();
            s.addProperty("featureValueId", l.valueId);
            s.addProperty("count", l.count);
            a.add(s);
        }
        return a;
    }

    /** A draft in the shape of SubmitOrderM, as GetCategories hands it back. */
    private JsonObject draftJson(Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.id);
        d.addProperty("formattedAddress", "");
        d.addProperty("saveAddressAsLandmark", false);
        d.addProperty("gmapLat", 0);
        d.addProperty("gmapLng", 0);
        d.addProperty("gmapAddress", "");
        d.addProperty("addressDistrictNO", 0);
        d.addProperty("serviceTimeHour", -1);
        d.addProperty("serviceTimeMinute", -1);
        d.addProperty("IsServiceOrder", o.serviceOrder);
        d.add("selectedCategoryUnits", itemsJson(o));
        d.add("selectedFeatureValues", selectedValuesJson(o));
        JsonObject car = catalog.carModelYear(o.modelYearId);
        if (car != null) d.add("cs_carModelYear", car);
        d.addProperty("description", "");
        d.addProperty("tel", "");
        d.addProperty("discountCode", "");
        d.addProperty("categoryId", o.categoryId);
        d.addProperty("additionalInfo", o.additionalInfo);
        d.addProperty("paymentType", 0);
        return d;
    }

    private JsonObject billJson(Order o) {
        JsonObject b = new JsonObject();
        b.addProperty("orderId", o.id);
        b.addProperty("orderTrackingCode", o.trackingCode == null ? "" : o.trackingCode);
        b.add("items", itemsJson(o));
        b.addProperty("returningPriceToWallet", Math.max(0, o.lastPaid - due(o)));
        b.addProperty("totalDiscount", discount(o));
        b.addProperty("lastPaidAmount", o.lastPaid);
        b.addProperty("debt", 0);
        b.addProperty("discountCode", o.discountCode);
        b.addProperty("discountCodeUsed", discountLocked(o));
        b.addProperty("totalPartPrice", parts(o));
        b.addProperty("totalPrice", totalPrice(o));
        b.addProperty("paymentType", o.paymentType);
        return b;
    }

    private JsonObject technicianJson(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(t, "id", ""));
        o.addProperty("name", str(t, "name", ""));
        o.addProperty("family", str(t, "family", ""));
        o.addProperty("imageUrl", fileUrl(str(t, "imageUrl", "")));
        o.addProperty("mobile", str(t, "mobile", ""));
        return o;
    }

    private static final String[] STATUS = {"draft", "active", "done", "cancelled"};

    private JsonObject orderJson(Order o) {
        JsonObject c = catalog.categories.get(o.categoryId);
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("categoryTitle", str(c, "title", ""));
        j.addProperty("catdescription", str(c, "description", ""));
        j.addProperty("bgColor", str(c, "bgColor", ""));
        j.addProperty("categoryId", o.categoryId);
        j.addProperty("description", o.description);
        j.addProperty("invoiceTrackingCode", o.trackingCode == null ? "" : o.trackingCode);
        j.addProperty("formattedAddress", o.formattedAddress);
        j.addProperty("gmapLat", o.lat);
        j.addProperty("gmapLng", o.lng);
        j.addProperty("gmapAddress", o.gmapAddress);
        j.addProperty("addressDistrictNO", o.district);
        j.addProperty("serviceDate", o.date == null ? "" : Catalog.longDate(o.date));
        j.addProperty("serviceTime", time(o));
        j.add("items", itemsJson(o));
        JsonObject car = catalog.carModelYear(o.modelYearId);
        if (car != null) j.add("cs_carModelYear", car);
        j.add("technician", technicianJson(o.technician));
        j.add("user", userJson(o.user));
        j.addProperty("categoryIconUrl", fileUrl(str(c, "iconUrl", "")));
        j.addProperty("categoryImageUrl", fileUrl(str(c, "imageUrl", "")));
        j.addProperty("tel", o.tel);
        j.addProperty("totalDiscountAmount", discount(o));
        j.addProperty("totalPriceAmount", totalPrice(o));
        j.addProperty("lastPaidAmount", o.lastPaid);
        j.addProperty("isConfirm", o.partConfirmed);
        j.addProperty("discountCodeUsed", discountLocked(o));
        j.addProperty("debt", 0);
        j.addProperty("isPaid", due(o) > 0 && o.lastPaid >= due(o));
        j.addProperty("totalPartPrice", o.partPrice);
        j.addProperty("discountCode", o.discountCode);
        j.addProperty("showConfidentialInfo", o.status == ACTIVE && o.technician != null);
        j.addProperty("additionalInfo", o.additionalInfo);
        j.addProperty("paymentType", o.paymentType);
        j.addProperty("delay", o.delay);
        j.addProperty("status", STATUS[o.status]);
        j.addProperty("rate", o.rate);
        JsonArray att = new JsonArray();
        for (JsonObject a : o.attachments) att.add(a.deepCopy());
        j.add("attachments", att);
        return j;
    }

    // ------------------------------------------------------------------ order endpoints

    /** requestType 5: open orders due today or earlier; 7: open orders after today; 6: done or cancelled. */
    synchronized Reply getUserOrders(User u, JsonObject b) {
        int type = (int) num(b, "requestType", 5);
        int today = Catalog.dateKey(Catalog.today());
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.user != u || o.status == DRAFT) continue;
            boolean match;
            if (type == 6) match = o.status == DONE || o.status == CANCELLED;
            else if (type == 7) match = o.status == ACTIVE && Catalog.dateKey(o.date) > today;
            else match = o.status == ACTIVE && Catalog.dateKey(o.date) <= today;
            if (match) list.add(o);
        }
        Collections.reverse(list);
        long size = Math.max(1, num(b, "pageSize", 1000)), index = Math.max(1, num(b, "pageIndex", 1));
        JsonArray r = new JsonArray();
        for (int i = (int) ((index - 1) * size); i < list.size() && i < index * size; i++) r.add(orderJson(list.get(i)));
        JsonObject d = new JsonObject();
        d.add("result", r);
        d.addProperty("total", list.size());
        d.addProperty("statusMessage", "");
        return data(d);
    }

    private Order placed(User u, JsonObject b) {
        Order o = ownOrder(u, str(b, "orderId", ""));
        return o == null || o.status == DRAFT ? null : o;
    }

    synchronized Reply getUserOrderDetails(User u, JsonObject b) {
        Order o = placed(u, b);
        return o == null ? refuse("سفارش یافت نشد") : done(orderJson(o));
    }

    synchronized Reply getOrderBill(User u, JsonObject b) {
        Order o = placed(u, b);
        return o == null ? refuse("سفارش یافت نشد") : done(billJson(o));
    }

    private Reply billReply(Order o) {
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.id);
        r.addProperty("orderTrackingCode", o.trackingCode);
        r.add("bill", billJson(o));
        return done(r);
    }

    /** Changes the payment type and the discount code of an open order; answers the new bill. */
    synchronized Reply editOrder(User u, JsonObject b) {
        Order o = placed(u, b);
        if (o == null || o.status != ACTIVE) return refuse("سفارش یافت نشد یا قابل ویرایش نیست");
        int pt = (int) num(b, "paymentType", 0);
        if (pt != 0 && (pt < 1 || pt > 3)) return refuse("نوع پرداخت انتخاب شده معتبر نیست");
        if (b.has("discountCode") && !b.get("discountCode").isJsonNull()) {
            String refused = applyDiscount(o, str(b, "discountCode", ""));
            if (refused != null) return refuse(refused);
        }
        if (pt != 0) o.paymentType = pt;
        return billReply(o);
    }

    /** Wallet (1) pays at once from the credit, or answers the id of a bank charge for what it lacks; online (2) answers the id of a bank payment; cash (3) nothing. */
    synchronized Reply orderPaymentRequest(User u, JsonObject b) {
        Order o = placed(u, b);
        if (o == null || o.status != ACTIVE) return refuse("سفارش یافت نشد یا قابل پرداخت نیست");
        String code = str(b, "discountCode", null);
        if (code != null) {
            String refused = applyDiscount(o, code);
            if (refused != null) return refuse(refused);
        }
        int type = (int) num(b, "paymentType", o.paymentType);
        if (type < 1 || type > 3) return refuse("نوع پرداخت انتخاب شده معتبر نیست");
        o.paymentType = type;
        long amount = remaining(o);
        if (type == 3) return done((JsonElement) null);
        if (amount <= 0) return refuse("مبلغی برای پرداخت باقی نمانده است");
        if (type == 1 && u.credit >= amount) {
            u.credit -= amount;
            paid(o, amount);
            return said(new com.google.gson.JsonPrimitive(true), "پرداخت با موفقیت انجام شد");
        }
        // A wallet short of the amount is charged at the bank with what it lacks, then pays the order.
        Payment p = type == 1 ? newPayment("charge", u, amount - u.credit) : newPayment("order", u, amount);
        p.orderId = o.id;
        JsonObject r = new JsonObject();
        r.addProperty("id", p.id);
        r.addProperty("amount", amount);
        return done(r);
    }

    private void paid(Order o, long amount) {
        o.lastPaid += amount;
        transaction(o.user, 4, "order_tracking_code=" + o.trackingCode, String.valueOf(amount));
        notify(o.user, "orderPaid", Map.of("amount", String.valueOf(amount), "tracking", o.trackingCode));
    }

    /** Keeps the cancellation cost out of what was paid and returns the rest to the wallet. */
    synchronized Reply cancelOrder(User u, JsonObject b) {
        Order o = placed(u, b);
        if (o == null) return refuse("سفارش یافت نشد");
        if (o.status != ACTIVE) return refuse("این سفارش قابل لغو نیست");
        long kept = Math.min(catalog.cancellationCost, o.lastPaid);
        long back = o.lastPaid - kept;
        o.status = CANCELLED;
        o.lastPaid = kept;
        u.credit += back;
        if (kept > 0)
            transaction(u, 5, "order_tracking_code=" + o.trackingCode + ";order_cancellation_cost=" + kept, String.valueOf(kept));
        if (back > 0)
            transaction(u, 6, "order_tracking_code=" + o.trackingCode, String.valueOf(back));
        note(u, 5, 3, "", "", "order_tracking_code=" + o.trackingCode);
        JsonObject r = new JsonObject();
        r.addProperty("cancellationCostPrice", kept);
        r.addProperty("returningPrice", back);
        r.addProperty("userCredit", u.credit);
        return said(r, "سفارش شماره " + o.trackingCode + " لغو شد");
    }

    synchronized Reply reportOrderDelay(User u, JsonObject b) {
        Order o = placed(u, b);
        if (o == null || o.status != ACTIVE) return refuse("سفارش یافت نشد یا در جریان نیست");
        if (o.delayReported) return refuse("تاخیر این سفارش قبلا گزارش شده است");
        o.delay = true;
        o.delayReported = true;
        notify(u, "delayReported", Map.of("tracking", o.trackingCode));
        return done(true);
    }

    synchronized Reply confirmPartPrice(User u, JsonObject b) {
        Order o = placed(u, b);
        if (o == null || o.status != ACTIVE) return refuse("سفارش یافت نشد یا در جریان نیست");
        if (o.partPrice <= 0) return refuse("قیمتی برای قطعات این سفارش اعلام نشده است");
        if (o.partConfirmed && o.lastPaid > totalPrice(o)) return refuse("قیمت قطعات پرداخت شده است");
        o.partConfirmed = bool(b, "isConfirm", false);
        JsonObject r = new JsonObject();
        r.addProperty("isConfirm", o.partConfirmed);
        return done(r);
    }

    /** Done by the user: a cash order is settled in cash, any other must be paid first. */
    synchronized Reply setOrderDone(User u, JsonObject b) {
        Order o = placed(u, b);
        if (o == null || o.status != ACTIVE) return refuse("سفارش یافت نشد یا در جریان نیست");
        long left = remaining(o);
        if (left > 0 && o.paymentType != 3) return refuse("ابتدا مبلغ سفارش را پرداخت کنید");
        o.lastPaid += left;
        o.status = DONE;
        note(u, 5, 1, "", "", "technician_name=" + str(o.technician, "name", "") + ";technician_family="
                + str(o.technician, "family", "") + ";order_tracking_code=" + o.trackingCode);
        return done(true);
    }

    synchronized Reply rateOrderTechnician(User u, JsonObject b) {
        Order o = ownOrder(u, str(b, "idOrder", ""));
        if (o == null || o.status == DRAFT) return refuse("سفارش یافت نشد");
        if (o.status != DONE) return refuse("امتیاز پس از انجام سفارش ثبت می‌شود");
        int rate = (int) num(b, "rate", 0);
        if (rate < 1 || rate > 5) return refuse("امتیاز باید بین ۱ تا ۵ باشد");
        o.rate = rate;
        return said(new com.google.gson.JsonPrimitive(true), "از ثبت امتیاز شما سپاسگزاریم");
    }

    /** The technician's side: reports the price of parts, which the user then confirms or rejects. */
    synchronized void reportPartPrice(String orderId, long amount) {
        Order o = orders.get(orderId);
        if (o == null || o.status != ACTIVE) throw new IllegalArgumentException("no open order " + orderId);
        o.partPrice = amount;
        o.partConfirmed = false;
        notify(o.user, "partPrice", Map.of("tracking", o.trackingCode, "amount", String.valueOf(amount)));
    }

    /** The technician's side: tells that he will be late for an open order, which the user may then report. */
    synchronized void technicianLate(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.status != ACTIVE) throw new IllegalArgumentException("no open order " + orderId);
        o.delay = true;
    }

    synchronized Reply uploadOrderAttachment(User u, JsonObject fields, String fileName, String contentType, byte[] bytes) {
        Order o = ownOrder(u, str(fields, "orderId", ""));
        if (o == null) return error("سفارش یافت نشد");
        if (bytes == null) return error("فایلی ارسال نشده است");
        String url = storeFile(fileName, contentType, bytes);
        JsonObject a = new JsonObject();
        a.addProperty("id", newId());
        a.addProperty("filename", url);
        a.addProperty("type", (int) num(fields, "fileType", 0));
        o.attachments.add(a);
        return done(a);
    }

    // ------------------------------------------------------------------ addresses

    private JsonObject addressJson(Address a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("title", a.title);
        o.addProperty("formattedAddress", a.formattedAddress);
        o.addProperty("imageUrl", a.imageUrl);
        o.addProperty("gmapAddress", a.gmapAddress);
        o.addProperty("gmapLat", a.lat);
        o.addProperty("gmapLng", a.lng);
        o.addProperty("addressDistrictNO", a.district);
        return o;
    }

    synchronized Reply getSelectedAddresses(User u, JsonObject b) {
        long size = Math.max(1, num(b, "pageSize", 1000)), index = Math.max(1, num(b, "pageIndex", 1));
        List<Address> list = new ArrayList<>(u.addresses);
        Collections.reverse(list);
        JsonArray r = new JsonArray();
        for (int i = (int) ((index - 1) * size); i < list.size() && i < index * size; i++) r.add(addressJson(list.get(i)));
        JsonObject d = new JsonObject();
        d.addProperty("total", list.size());
        d.add("result", r);
        d.addProperty("statusMessage", "");
        return data(d);
    }

    synchronized Reply addSelectedAddress(User u, JsonObject b) {
        Address a = new Address();
        a.title = str(b, "title", "").trim();
        a.formattedAddress = str(b, "formattedAddress", "").trim();
        if (a.title.isEmpty()) return refuse("عنوان آدرس را وارد کنید");
        if (a.formattedAddress.isEmpty()) return refuse("آدرس دقیق را وارد کنید");
        a.gmapAddress = str(b, "gmapAddress", "");
        a.lat = dbl(b, "gmapLat", 0);
        a.lng = dbl(b, "gmapLng", 0);
        a.district = str(b, "addressDistrictNO", "0");
        a.id = newId();
        u.addresses.add(a);
        JsonObject r = new JsonObject();
        r.addProperty("id", a.id);
        return done(r);
    }

    synchronized Reply deleteSelectedAddress(User u, JsonObject b) {
        String id = str(b, "id", "");
        boolean removed = u.addresses.removeIf(a -> a.id.equals(id));
        return removed ? done(true) : refuseFalse("آدرس یافت نشد");
    }

    synchronized Reply uploadAddressPicture(User u, JsonObject fields, String fileName, String contentType, byte[] bytes) {
        String id = str(fields, "addressId", "");
        for (Address a : u.addresses)
            if (a.id.equals(id)) {
                if (bytes == null) return error("فایلی ارسال نشده است");
                a.imageUrl = storeFile(fileName, contentType, bytes);
                JsonObject r = new JsonObject();
                r.addProperty("imageUrl", a.imageUrl);
                return done(r);
            }
        return error("آدرس یافت نشد");
    }

    // ------------------------------------------------------------------ files

    private String storeFile(String fileName, String contentType, byte[] bytes) {
        String ext = "";
        if (fileName != null && fileName.lastIndexOf('.') > 0) ext = fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, new StoredFile(contentType == null ? "application/octet-stream" : contentType, bytes));
        log("stored file " + name + " (" + bytes.length + " bytes)");
        return baseUrl + "files/" + name;
    }

    synchronized StoredFile file(String name) {
        return files.get(name);
    }

    /** Catalogue images are file names in the data file; the server serves what it has under files/. */
    private String fileUrl(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) return name == null ? "" : name;
        return baseUrl + "files/" + name;
    }

    // ------------------------------------------------------------------ wallet, bank and messages

    private Payment newPayment(String kind, User u, long amount) {
        Payment p = new Payment();
        p.id = String.valueOf(++nextPayment);
        p.kind = kind;
        p.user = u;
        p.amount = amount;
        payments.put(p.id, p);
        lastPaymentId = p.id;
        log("bank payment " + p.id + " (" + kind + ", " + amount + ") waits to be paid");
        return p;
    }

    /** The wallet charge's caller reads result.Id (capital I). */
    synchronized Reply chargeAccountCreditPaymentRequest(User u, JsonObject b) {
        long amount = num(b, "amount", -1);
        if (amount <= 0) return refuse("مبلغ وارد شده معتبر نیست");
        Payment p = newPayment("charge", u, amount);
        JsonObject r = new JsonObject();
        r.addProperty("Id", p.id);
        r.addProperty("id", p.id);
        r.addProperty("amount", amount);
        return done(r);
    }

    /** The bank's confirmation: credits the wallet or pays the order. Returns false if already paid. */
    synchronized boolean markPaid(String paymentId) {
        Payment p = payments.get(paymentId);
        if (p == null) throw new IllegalArgumentException("no payment " + paymentId);
        if (p.paid) return false;
        p.paid = true;
        if (p.kind.equals("charge")) {
            p.user.credit += p.amount;
            transaction(p.user, 3, catalog.text("chargeCredit", "افزایش اعتبار"), String.valueOf(p.amount));
            note(p.user, 4, 0, "", "", "amount=" + p.amount + ";");
            Order o = p.orderId == null ? null : orders.get(p.orderId);
            long due = o == null || o.status != ACTIVE ? 0 : remaining(o);
            if (due > 0 && p.user.credit >= due) {
                p.user.credit -= due;
                paid(o, due);
            }
        } else {
            Order o = orders.get(p.orderId);
            if (o != null && o.status == ACTIVE) paid(o, p.amount);
            else {                                  // the order is gone: the money goes to the wallet
                p.user.credit += p.amount;
                transaction(p.user, 2, catalog.text("chargeCredit", "افزایش اعتبار"), String.valueOf(p.amount));
            }
        }
        log("bank payment " + p.id + " paid");
        return true;
    }

    synchronized String lastPaymentId() {
        return lastPaymentId;
    }

    synchronized JsonObject paymentJson(String id) {
        Payment p = payments.get(id);
        if (p == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("kind", p.kind);
        o.addProperty("amount", p.amount);
        o.addProperty("paid", p.paid);
        if (p.orderId != null) o.addProperty("orderId", p.orderId);
        return o;
    }

    private void transaction(User u, int type, String info, String amount) {
        JsonObject t = new JsonObject();
        t.addProperty("transactionType", type);
        t.addProperty("additionalInfo", info);
        t.addProperty("transactionAmount", amount);
        t.addProperty("date", Catalog.slashDate(Catalog.today()));
        t.addProperty("time", Catalog.nowTime());
        u.transactions.add(t);
    }

    synchronized Reply getTransactions(User u, JsonObject b) {
        JsonArray r = new JsonArray();
        for (int i = u.transactions.size() - 1; i >= 0; i--) r.add(u.transactions.get(i).deepCopy());
        return done(r);
    }

    private void note(User u, int type, int entity, String title, String body, String info) {
        JsonObject n = new JsonObject();
        n.addProperty("id", String.valueOf(nextNote++));
        n.addProperty("messageTitle", title);
        n.addProperty("messageBody", body);
        n.addProperty("notificationType", type);
        n.addProperty("entityType", entity);
        n.addProperty("additionalInfo", info);
        n.addProperty("date", Catalog.slashDate(Catalog.today()));
        n.addProperty("time", Catalog.nowTime());
        n.addProperty("seen", false);
        u.notifications.add(n);
    }

    /** A message from the texts of the data file, its {placeholders} filled in. */
    private void notify(User u, String key, Map<String, String> values) {
        JsonObject t = catalog.note(key);
        if (t.size() == 0) return;
        String title = str(t, "title", ""), body = str(t, "body", "");
        for (Map.Entry<String, String> e : values.entrySet()) {
            title = title.replace("{" + e.getKey() + "}", e.getValue());
            body = body.replace("{" + e.getKey() + "}", e.getValue());
        }
        note(u, (int) num(t, "type", 2), 0, title, body, "");
    }

    /** type 10: the messages written as orders and the wallet change; type 9: the user's discount codes. */
    synchronized Reply getNotifications(User u, JsonObject b) {
        int type = (int) num(b, "type", 10);
        JsonArray list = new JsonArray();
        if (type == 9) {
            for (int i = u.givenCodes.size() - 1; i >= 0; i--) {
                String[] g = u.givenCodes.get(i);
                if (u.usedCodes.containsKey(g[0])) continue;
                JsonObject d = catalog.discounts.get(g[0]);
                if (d == null) continue;
                String percent = String.valueOf(num(d, "percent", 0)), max = String.valueOf(num(d, "maxAmount", 0));
                JsonObject n = new JsonObject();
                n.addProperty("id", "code-" + g[0]);
                n.addProperty("messageTitle", catalog.text("discountTitle", "کد تخفیف"));
                n.addProperty("messageBody", catalog.text("discountBody", "").replace("{code}", g[0])
                        .replace("{percent}", percent).replace("{max}", max));
                n.addProperty("notificationType", 7);
                n.addProperty("entityType", 0);
                n.addProperty("additionalInfo", "code=" + g[0] + ";gift_amount=" + percent + ";max_discount_amount=" + max);
                n.addProperty("date", g[1]);
                n.addProperty("time", g[2]);
                n.addProperty("seen", false);
                list.add(n);
            }
        } else {
            for (int i = u.notifications.size() - 1; i >= 0; i--) {
                JsonObject n = u.notifications.get(i);
                list.add(n.deepCopy());
                n.addProperty("seen", true);
            }
        }
        JsonObject r = new JsonObject();
        r.add("notifications", list);
        r.addProperty("total", list.size());
        return done(r);
    }

    synchronized Reply reportBug(User u, JsonObject b) {
        String text = str(b, "description", "").trim();
        if (text.isEmpty()) return refuseFalse("لطفا توضیحات مشکل را وارد کنید");
        JsonObject r = b.deepCopy();
        r.addProperty("user", u == null ? "" : "0" + u.mobile);
        r.addProperty("date", Catalog.slashDate(Catalog.today()));
        r.addProperty("time", Catalog.nowTime());
        bugReports.add(r);
        log("bug report #" + bugReports.size() + ": " + text);
        return done(true);
    }

    synchronized List<JsonObject> bugReports() {
        return new ArrayList<>(bugReports);
    }
}

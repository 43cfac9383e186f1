/*
 * Stand-in for the catalogue and settings of the app's backend (the server behind AppConfig.apiUrl,
 * which cannot be had). It reads them from the data file stubs/data/backend-data.json (the class-path
 * resource "/backend-data.json"): categories, car brands/models/years, category features with their
 * values and prices, technicians, discount codes, districts, support contacts, the latest app
 * version, the cancellation cost and the texts of the messages the server writes. It also holds the
 * small helpers the store shares: reading loose JSON fields and the Persian (Jalali) calendar.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    static final String RESOURCE = "/backend-data.json";

    final long newUserCredit;
    final long cancellationCost;
    final String supportPhone;
    final String supportEmail;
    volatile int latestVersion;
    volatile boolean forceUpdate;
    final String downloadUrl;
    final JsonObject districts;
    final JsonObject texts;

    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final List<JsonObject> brands = new ArrayList<>();
    final Map<String, JsonObject> brandById = new LinkedHashMap<>();
    final Map<String, JsonObject> modelById = new LinkedHashMap<>();
    final Map<String, String> brandOfModel = new LinkedHashMap<>();
    final Map<String, JsonObject> yearById = new LinkedHashMap<>();
    final Map<String, String> modelOfYear = new LinkedHashMap<>();
    final Map<String, JsonObject> features = new LinkedHashMap<>();
    final Map<String, JsonObject> values = new LinkedHashMap<>();
    final Map<String, String> featureOfValue = new LinkedHashMap<>();
    final List<JsonObject> technicians = new ArrayList<>();
    final Map<String, JsonObject> discounts = new LinkedHashMap<>();

    private Catalog(JsonObject d) {
        newUserCredit = num(d, "newUserCredit", 0);
        cancellationCost = num(d, "cancellationCost", 0);
        JsonObject support = obj(d, "support");
        supportPhone = str(support, "phone", "");
        supportEmail = str(support, "email", "");
        JsonObject app = obj(d, "app");
        latestVersion = (int) num(app, "latestVersion", 0);
        forceUpdate = bool(app, "forceUpdate", false);
        downloadUrl = str(app, "downloadUrl", "");
        districts = obj(d, "districts");
        texts = obj(d, "texts");
        for (JsonObject c : objects(d, "categories"))
            categories.put(str(c, "id", ""), c);
        for (JsonObject b : objects(d, "brands")) {
            String bid = str(b, "id", "");
            brands.add(b);
            brandById.put(bid, b);
            for (JsonObject m : objects(b, "models")) {
                String mid = str(m, "id", "");
                modelById.put(mid, m);
                brandOfModel.put(mid, bid);
                for (JsonObject y : objects(m, "years")) {
                    yearById.put(str(y, "id", ""), y);
                    modelOfYear.put(str(y, "id", ""), mid);
                }
            }
        }
        for (JsonObject f : objects(d, "features")) {
            String fid = str(f, "id", "");
            features.put(fid, f);
            for (JsonObject v : objects(f, "values")) {
                values.put(str(v, "id", ""), v);
                featureOfValue.put(str(v, "id", ""), fid);
            }
        }
        technicians.addAll(objects(d, "technicians"));
        for (JsonObject c : objects(d, "discounts"))
            discounts.put(str(c, "code", "").toUpperCase(), c);
    }

    /** Reads the data file from the class path, or from stubs/data when run from the repository. */
    static Catalog load() {
        try (InputStream in = Catalog.class.getResourceAsStream(RESOURCE)) {
            String text;
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                text = out.toString(StandardCharsets.UTF_8);
            } else {
                File f = new File("stubs/data" + RESOURCE);
                if (!f.isFile())
                    throw new IllegalStateException("data file " + RESOURCE + " is neither on the class path nor at " + f);
                text = Files.readString(f.toPath(), StandardCharsets.UTF_8);
            }
            return new Catalog(new JsonParser().parse(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
    }

    // ---------------------------------------------------------------- lookups

    /** True when the feature (or any feature above it) hangs under the given parent id. */
    boolean featureUnder(String featureId, String parentId) {
        String id = featureId;
        for (int guard = 0; id != null && guard < 20; guard++) {
            JsonObject f = features.get(id);
            if (f == null) return false;
            String p = str(f, "parentId", null);
            if (parentId.equals(p)) return true;
            id = p;
        }
        return false;
    }

    List<JsonObject> featuresUnder(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : features.values())
            if (parentId.equals(str(f, "parentId", null))) out.add(f);
        return out;
    }

    boolean districtServed(String categoryId, String district) {
        JsonElement list = districts == null ? null : districts.get(categoryId);
        if (list == null || !list.isJsonArray()) return false;
        for (JsonElement e : list.getAsJsonArray())
            if (e.getAsString().equals(district)) return true;
        return false;
    }

    /** The car a model-year id stands for, in the nested shape of CarFeaturesM; null when unknown. */
    JsonObject carModelYear(String yearId) {
        JsonObject y = yearId == null ? null : yearById.get(yearId);
        if (y == null) return null;
        String mid = modelOfYear.get(yearId);
        JsonObject m = modelById.get(mid);
        JsonObject b = brandById.get(brandOfModel.get(mid));
        JsonObject brand = new JsonObject();
        brand.addProperty("id", str(b, "id", ""));
        brand.addProperty("title", str(b, "title", ""));
        JsonObject model = new JsonObject();
        model.addProperty("id", str(m, "id", ""));
        model.addProperty("title", str(m, "title", ""));
        model.add("brand", brand);
        JsonObject out = new JsonObject();
        out.addProperty("id", yearId);
        out.addProperty("title", str(b, "title", "") + " " + str(m, "title", ""));
        out.addProperty("year", str(y, "year", ""));
        out.add("model", model);
        out.add("brand", brand.deepCopy());
        return out;
    }

    String text(String key, String def) {
        return str(texts, key, def);
    }

    JsonObject note(String key) {
        return obj(texts, key);
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static List<JsonObject> objects(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray())
                if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static JsonArray array(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A field as text (numbers and booleans too); def when absent or null. */
    static String str(JsonObject o, String k, String def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return def;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A whole number from a JSON number or a string of (Latin or Persian) digits; def otherwise. */
    static long num(JsonObject o, String k, long def) {
        String s = str(o, k, null);
        if (s == null) return def;
        s = latinDigits(s).replace(",", "").trim();
        try {
            return s.contains(".") ? (long) Double.parseDouble(s) : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String k, double def) {
        String s = str(o, k, null);
        if (s == null) return def;
        try {
            return Double.parseDouble(latinDigits(s).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        String s = str(o, k, null);
        if (s == null) return def;
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    static String latinDigits(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') b.append((char) ('0' + c - '\u06F0'));
            else if (c >= '\u0660' && c <= '\u0669') b.append((char) ('0' + c - '\u0660'));
            else b.append(c);
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- Persian calendar

    static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /** Gregorian to Jalali, as {year, month, day}. */
    static int[] toJalali(int gy, int gm, int gd) {
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = days < 186 ? 1 + (int) (days % 31) : 1 + (int) ((days - 186) % 30);
        return new int[]{(int) jy, jm, jd};
    }

    static int[] today() {
        LocalDate d = LocalDate.now();
        return toJalali(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
    }

    static int dateKey(int[] j) {
        return j[0] * 10000 + j[1] * 100 + j[2];
    }

    /** "1403/07/12", the form dates are listed in. */
    static String slashDate(int[] j) {
        return String.format("%04d/%02d/%02d", j[0], j[1], j[2]);
    }

    /** "12 مهر 1403", the form OrderM.serviceDate is read in (day, month name, year). */
    static String longDate(int[] j) {
        return j[2] + " " + MONTHS[j[1] - 1] + " " + j[0];
    }

    static String nowTime() {
        LocalTime t = LocalTime.now();
        return String.format("%02d:%02d", t.getHour(), t.getMinute());
    }

    /**
     * Parses the date the app sends as serviceDate: the date picker's key "y/m/d" in the Persian
     * calendar (a Gregorian date with a year after 1700 is converted). Null when it is not a date.
     */
    static int[] parseDate(String s) {
        if (s == null) return null;
        String[] p = latinDigits(s.trim()).split("[/\\-]");
        if (p.length != 3) return null;
        try {
            int y = Integer.parseInt(p[0].trim()), m = Integer.parseInt(p[1].trim()), d = Integer.parseInt(p[2].trim());
            if (y > 1700) return m >= 1 && m <= 12 && d >= 1 && d <= 31 ? toJalali(y, m, d) : null;
            if (y < 1300 || m < 1 || m > 12 || d < 1 || d > (m <= 6 ? 31 : 30)) return null;
            return new int[]{y, m, d};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

/*
 * Stand-in for the app's backend, which can't be had here: the in-memory state of the stand-in
 * server. It is seeded from the one data file backend/seed.json (classpath) or
 * stubs/backend/seed.json (working directory) on every start, and only changed by requests.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final String base;
    final JsonObject db;
    final Map<String, Integer> sessions = new HashMap<>();      // session id -> assistant id
    final Map<String, String> smsCodes = new HashMap<>();       // phone -> last code sent
    final Map<String, String> verifyIds = new HashMap<>();      // slider verify id -> phone
    final Map<String, JsonObject> uploadTokens = new HashMap<>(); // upload token -> {key, deadline}
    final Map<String, String> qiniuKeys = new HashMap<>();      // qiniuId -> file key
    final Map<String, byte[]> files = new HashMap<>();          // file key -> bytes
    final Map<String, JsonObject> callOrders = new HashMap<>(); // call order id -> {patId, doctorId}
    final List<JsonObject> calls = new ArrayList<>();            // calls placed by startMultiCall
    final SecureRandom random = new SecureRandom();
    private int seq = 100000;

    Store(String base) {
        this.base = base;
        db = JsonParser.parseString(readSeed().replace("{base}", base)).getAsJsonObject();
        JsonElement f = db.remove("files");
        if (f != null) {
            for (Map.Entry<String, JsonElement> e : f.getAsJsonObject().entrySet()) {
                files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
            }
        }
        long now = System.currentTimeMillis();
        for (JsonObject o : list("orders")) {
            o.addProperty("createMs", now - o.get("createdAgoMin").getAsLong() * 60_000L);
            o.addProperty("updateMs", now - o.get("updatedAgoMin").getAsLong() * 60_000L);
        }
        // Plans and templates keep their content as the JSON text the app sends (API.md §6).
        for (String name : new String[]{"plans", "templates"}) {
            for (JsonObject p : list(name)) p.addProperty("content", GSON.toJson(p.get("content")));
        }
        for (JsonObject pp : list("patientPlans")) {
            JsonObject plan = find("plans", "doctorPlanId", I(pp, "doctorPlanId"));
            pp.addProperty("doctorId", I(plan, "doctorId"));
        }
    }

    static String readSeed() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Path.of("stubs/backend/seed.json"), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("seed.json not found on the classpath (backend/seed.json) "
                    + "nor at stubs/backend/seed.json", e);
        }
    }

    int nextId() {
        return ++seq;
    }

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The elements of array {@code name} whose {@code key} holds the number {@code value}. */
    List<JsonObject> where(String name, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) if (I(o, key) == value) out.add(o);
        return out;
    }

    /** First element of array {@code name} whose {@code key} equals {@code value} (compared as text). */
    JsonObject find(String name, String key, Object value) {
        String v = String.valueOf(value);
        for (JsonElement e : arr(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(v)) return o;
        }
        return null;
    }

    void remove(String name, JsonObject o) {
        arr(name).remove(o);
    }

    // ---- small JSON helpers -------------------------------------------------------------------

    static int I(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return 0;
        try {
            return o.get(k).getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long L(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsLong();
    }

    static String S(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static JsonArray A(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static List<Integer> ints(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }

    static JsonArray toArray(List<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            if (v instanceof JsonElement) a.add((JsonElement) v);
            else if (v instanceof Number) a.add(new JsonPrimitive((Number) v));
            else a.add(String.valueOf(v));
        }
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof List) o.add(k, toArray((List<?>) v));
            else o.addProperty(k, v == null ? null : String.valueOf(v));
        }
        return o;
    }

    // ---- time and hashing ---------------------------------------------------------------------

    static String fmt(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE).format(TIME);
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static long parseTime(String s) {
        try {
            return LocalDateTime.parse(s, TIME).atZone(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Lower-case hex MD5 of the UTF-8 bytes, as the app's MD5Util.getMd5 computes it. */
    static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

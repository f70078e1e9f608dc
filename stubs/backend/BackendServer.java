/*
 * Stand-in for the app's backend, which can't be had here. A small HTTP server on 127.0.0.1 (JDK
 * com.sun.net.httpserver + Gson only) that answers what the app fetches:
 *   - the /ftapi/... endpoints of shared/API.md §5 (Api.java), with the app's envelope, the
 *     x-ftapi-signature check (md5(path^sorted params^timestamp^secret)) and session code 104;
 *   - the update check /ftapi/pub/q/common/checkAssistantUpdate (GET or POST, unsigned);
 *   - /article/<code or id>: small HTML pages for the agreements (A001-A003) and blog articles;
 *   - /slider: the slider-verification page that calls window.cwv.getCodeVerifyId(verifyId);
 *     it obtains the id from POST /slider/verify (phone=...), and getSmsCode's requestId must be it;
 *   - Qiniu-style form upload (multipart POST "/" with token, key, file -> {"hash","key"}) and the
 *     uploaded (or seeded) files on GET /files/<key>;
 *   - the update package at the update's downUrl (GET /download/...), a stand-in package.
 * State lives in memory and is re-seeded from backend/seed.json on every start (see Store).
 *
 * Seeded logins (SMS codes go to System.out as "SMS code for <phone>: <code>", and lastSmsCode):
 *   13800000001 -> assistant 5001 (李晓雯), no doctor chosen: login answers doctorId 0, so the app
 *                  opens the doctor picker; may serve doctors 101, 102, 103; no call-back number.
 *   13800000002 -> assistant 5002 (王静), doctor 101 (张明远) already chosen: login answers
 *                  doctorId 101; may serve doctors 101 and 104; call-back number 13800000002.
 *   13800000003 -> assistant 5003 (周敏), doctor 105 (孙立) chosen: groups with more than a page of
 *                  patients, and a page of history patients.
 *   13800000004 -> assistant 5004 (赵琳), doctor 103 chosen, who has no diseases and no orders.
 *   13800000005 -> assistant 5005 (林助理), doctor 101 chosen, no call-back number yet.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
    private final HttpServer http;
    private final Store store;
    private final Api api;

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh state from the seed. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String url = "http://127.0.0.1:" + http.getAddress().getPort();
            BackendServer server = new BackendServer(http, new Store(url));
            http.createContext("/", server::serve);
            http.setExecutor(Executors.newFixedThreadPool(4));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS code sent to {@code phone} and not yet used to log in, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The calls placed through startMultiCall so far, each as a JSON object text. */
    public List<String> recordedCalls() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject c : store.calls) out.add(Store.GSON.toJson(c));
            return out;
        }
    }

    /**
     * Sets the version the update check offers (the seed's is fixed); an app older than
     * minVersionCode is told the update is forced.
     */
    public void setLatestVersion(int versionCode, String versionName, int minVersionCode) {
        synchronized (store) {
            JsonObject app = store.db.getAsJsonObject("app");
            app.addProperty("latestVersionCode", versionCode);
            app.addProperty("latestVersionName", versionName);
            app.addProperty("minVersionCode", minVersionCode);
        }
    }

    /** A copy of one table of the state (an array of seed.json, e.g. "plans"), as JSON text. */
    public String table(String name) {
        synchronized (store) {
            return Store.GSON.toJson(store.arr(name));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + server.url());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            Map<String, String> form = type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
            Map<String, String> params = new LinkedHashMap<>(query);
            params.putAll(form);

            if (path.equals(Api.UPDATE_PATH)) {
                sendJson(ex, 200, api.checkUpdate(params));
            } else if (path.startsWith("/ftapi/")) {
                Map<String, String> headers = new HashMap<>();
                ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
                String rawQuery = ex.getRequestURI().getRawQuery();
                String signPath = rawQuery == null ? path : path + "?" + rawQuery;
                sendJson(ex, 200, api.handle(path, signPath, headers, form, params));
            } else if (path.startsWith("/article/") && method.equals("GET")) {
                articlePage(ex, URLDecoder.decode(path.substring("/article/".length()), StandardCharsets.UTF_8));
            } else if (path.equals("/slider") && method.equals("GET")) {
                sendText(ex, 200, "text/html", sliderPage());
            } else if (path.equals("/slider/verify") && method.equals("POST")) {
                sliderVerify(ex, params.getOrDefault("phone", "").trim());
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                sendFile(ex, URLDecoder.decode(path.substring("/files/".length()), StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/") && method.equals("GET")) {
                sendPackage(ex, path);
            } else if (path.equals("/") && method.equals("POST") && type.startsWith("multipart/form-data")) {
                upload(ex, type, body);
            } else {
                sendText(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendText(ex, 500, "text/plain", "internal error");
        } finally {
            ex.close();
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static void sendText(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        sendText(ex, status, "application/json", Store.GSON.toJson(o));
    }

    // ---- pages --------------------------------------------------------------------------------

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void articlePage(HttpExchange ex, String id) throws IOException {
        String title, text, time = "";
        synchronized (store) {
            JsonObject a = store.find("codeArticles", "code", id);
            JsonObject b = store.find("blogArticles", "articleId", id);
            if (a != null) {
                title = Store.S(a, "title");
                text = Store.S(a, "content");
            } else if (b != null) {
                title = Store.S(b, "articleTitle");
                text = Store.S(b, "content");
                time = Store.S(b, "updateTime");
            } else {
                sendText(ex, 404, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>未找到</title></head>"
                        + "<body><p>文章不存在</p></body></html>");
                return;
            }
        }
        StringBuilder paras = new StringBuilder();
        for (String p : text.split("\n")) paras.append("<p>").append(esc(p)).append("</p>\n");
        sendText(ex, 200, "text/html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;line-height:1.6;color:#333}small{color:#999}</style></head>\n"
                + "<body><h2>" + esc(title) + "</h2>" + (time.isEmpty() ? "" : "<small>" + esc(time) + "</small>\n")
                + paras + "</body></html>\n");
    }

    static String sliderPage() {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>安全验证</title>\n"
                + "<style>body{font-family:sans-serif;margin:24px;text-align:center}input{width:90%}#msg{color:#c33}</style></head>\n"
                + "<body><h3>请拖动滑块完成验证</h3>\n"
                + "<input id=\"slider\" type=\"range\" min=\"0\" max=\"100\" value=\"0\">\n"
                + "<p id=\"msg\"></p><p><a href=\"#\" id=\"close\">关闭</a></p>\n<script>\n"
                + "var phone = new URLSearchParams(location.search).get('phone') || '';\n"
                + "var slider = document.getElementById('slider'), msg = document.getElementById('msg');\n"
                + "slider.addEventListener('change', function () {\n"
                + "  if (slider.value < 100) { slider.value = 0; msg.textContent = '请将滑块拖到最右侧'; return; }\n"
                + "  fetch('/slider/verify', {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded'},\n"
                + "    body: 'phone=' + encodeURIComponent(phone)}).then(function (r) { return r.json(); }).then(function (res) {\n"
                + "    if (res.code !== 0) { slider.value = 0; msg.textContent = res.msg; return; }\n"
                + "    if (window.cwv) { window.cwv.getCodeVerifyId(res.data.verifyId); } else { msg.textContent = res.data.verifyId; }\n"
                + "  }).catch(function () { slider.value = 0; msg.textContent = '网络异常，请稍后再试'; });\n"
                + "});\n"
                + "document.getElementById('close').addEventListener('click', function (e) {\n"
                + "  e.preventDefault(); if (window.cwv) { window.cwv.close('0'); }\n"
                + "});\n</script></body></html>\n";
    }

    private void sliderVerify(HttpExchange ex, String phone) throws IOException {
        if (!Api.isMobile(phone)) {
            sendJson(ex, 200, Api.envelope(Api.CODE_ERROR, "请输入正确手机号", null));
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        synchronized (store) {
            store.verifyIds.put(id, phone);
        }
        sendJson(ex, 200, Api.envelope(0, "验证成功", Store.obj("verifyId", id)));
    }

    // ---- the update package --------------------------------------------------------------------

    /**
     * The package the update check offers, at its downUrl. A stand-in package: no app package can be
     * built here, so it is a zip, as an APK is, that holds only a note of the version it stands for.
     */
    private void sendPackage(HttpExchange ex, String path) throws IOException {
        String version;
        synchronized (store) {
            JsonObject app = store.db.getAsJsonObject("app");
            if (!path.equals(URI.create(Store.S(app, "downUrl")).getRawPath())) {
                sendText(ex, 404, "text/plain", "not found");
                return;
            }
            version = Store.S(app, "latestVersionName");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("STAND-IN.txt"));
            zip.write(("Stand-in for the assistant app's package " + version + ": no app package can be built here.\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        send(ex, 200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    // ---- files and Qiniu-style upload ---------------------------------------------------------

    private void sendFile(HttpExchange ex, String key) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(key);
        }
        if (bytes == null) {
            sendText(ex, 404, "text/plain", "no such file");
            return;
        }
        String k = key.toLowerCase(Locale.ROOT);
        String type = k.endsWith(".png") ? "image/png" : k.endsWith(".jpg") || k.endsWith(".jpeg") ? "image/jpeg"
                : k.endsWith(".mp3") ? "audio/mpeg" : k.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private void upload(HttpExchange ex, String contentType, byte[] body) throws IOException {
        int b = contentType.indexOf("boundary=");
        Map<String, byte[]> parts = b < 0 ? Map.of() : multipart(body, contentType.substring(b + 9).replace("\"", "").split(";")[0].trim());
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        byte[] file = parts.get("file");
        synchronized (store) {
            JsonObject grant = store.uploadTokens.get(token);
            if (grant == null || Store.L(grant, "deadline") < System.currentTimeMillis() / 1000) {
                sendJson(ex, 401, Store.obj("error", "bad token"));
                return;
            }
            if (key == null) key = Store.S(grant, "key");
            if (!key.equals(Store.S(grant, "key"))) {
                sendJson(ex, 403, Store.obj("error", "key doesn't match with scope"));
                return;
            }
            if (file == null) {
                sendJson(ex, 400, Store.obj("error", "file is empty"));
                return;
            }
            store.files.put(key, file);
        }
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        sendJson(ex, 200, Store.obj("hash", etag(file), "key", key));
    }

    /** Field name -> bytes of each part of a multipart/form-data body (parsed at byte level). */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> out = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the delimiter
            int n = headers.indexOf("name=\"");
            if (n >= 0 && dataEnd >= headerEnd + 4) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                byte[] data = new byte[dataEnd - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                out.put(name, data);
            }
            pos = next;
        }
        return out;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Qiniu's etag: urlsafe-base64(0x16 + sha1(data)), or 0x96 + sha1 of the 4 MB block sha1s. */
    static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            byte[] digest;
            byte prefix;
            if (data.length <= block) {
                digest = MessageDigest.getInstance("SHA-1").digest(data);
                prefix = 0x16;
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int off = 0; off < data.length; off += block) {
                    MessageDigest one = MessageDigest.getInstance("SHA-1");
                    one.update(data, off, Math.min(block, data.length - off));
                    all.update(one.digest());
                }
                digest = all.digest();
                prefix = (byte) 0x96;
            }
            byte[] out = new byte[21];
            out[0] = prefix;
            System.arraycopy(digest, 0, out, 1, 20);
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

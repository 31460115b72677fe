/*
 * Routes each request by its path. Paths under files/ return uploaded bytes kept in memory, or
 * else a file from the files folder next to the data file. Any other path must name a registered
 * script and arrive as POST. The body is read as JSON or, for multipart/form-data, split into
 * fields, with uploads kept in memory and replaced by their URLs. The script's JsonObject goes
 * back as JSON, and an exception gives a 500 with its text. handle is synchronized, so scripts
 * read and change the shared tables one request at a time. nextId remembers the last id it gave
 * per table, so ids of removed rows are not given out again.
 */
package schoolserver;

/*
 * Stands in for the school's PHP back end (AppConfigApi.strHost + "<script>.php"). It serves the
 * scripts the app calls from one school kept in memory (loaded from stubs/server/school.json, or
 * the file named by the system property school.data), on 127.0.0.1. The script groups
 * (LoginScripts, SchoolScripts, StudentScripts, TeacherScripts) add the scripts.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolServer {

    public interface Script {
        JsonObject run(JsonObject body) throws Exception;
    }

    /** The school as loaded; each top-level array is also the table of that name. */
    public final JsonObject data;

    private final HttpServer http;
    private final File filesDir;
    private final Map<String, Script> scripts = new HashMap<>();
    private final Map<String, byte[]> savedFiles = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    private SchoolServer(JsonObject data, File filesDir, int port) throws IOException {
        this.data = data;
        this.filesDir = filesDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static synchronized SchoolServer start(int port) {
        File file = new File(System.getProperty("school.data", "stubs/server/school.json")).getAbsoluteFile();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(reader).getAsJsonObject();
            SchoolServer server = new SchoolServer(data, new File(file.getParentFile(), "files"), port);
            LoginScripts.register(server);
            SchoolScripts.register(server);
            StudentScripts.register(server);
            TeacherScripts.register(server);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void add(String scriptName, Script script) {
        scripts.put(scriptName, script);
    }

    public JsonArray table(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** One more than the highest number in any "*_id" field of the table or given before. */
    public String nextId(String table) {
        int max = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        for (JsonElement row : table(table)) {
            for (Map.Entry<String, JsonElement> field : row.getAsJsonObject().entrySet()) {
                if (field.getKey().endsWith("_id") && field.getValue().isJsonPrimitive()) {
                    try {
                        max = Math.max(max, Integer.parseInt(field.getValue().getAsString()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        lastIds.put(table, max + 1);
        return String.valueOf(max + 1);
    }

    public JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : table(table)) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (value != null && field != null && field.isJsonPrimitive() && field.getAsString().equals(value)) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    public String saveFile(String fileName, byte[] bytes) {
        String name = (savedFiles.size() + 1) + "_" + new File(fileName).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        savedFiles.put(name, bytes);
        return host() + "files/" + name;
    }

    public static JsonObject ok(JsonElement response) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "true");
        reply.add("response", response);
        return reply;
    }

    public static JsonObject none() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "false");
        reply.addProperty("response", "false");
        return reply;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                String name = path.substring("files/".length());
                byte[] bytes = savedFiles.get(name);
                File file = new File(filesDir, name);
                if (bytes == null && !name.contains("/") && file.isFile()) {
                    bytes = Files.readAllBytes(file.toPath());
                }
                send(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes, "application/octet-stream");
                return;
            }
            Script script = scripts.get(path);
            if (script == null || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, ("no script " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = type != null && type.startsWith("multipart/form-data")
                    ? parseMultipart(raw, type.substring(type.indexOf("boundary=") + "boundary=".length()))
                    : parseJson(raw);
            JsonObject reply = script.run(body);
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static JsonObject parseJson(byte[] raw) {
        JsonElement parsed = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
        return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    /** Text parts become string fields; file parts are saved and their URL put under the part name. */
    private JsonObject parseMultipart(byte[] raw, String boundary) {
        JsonObject body = new JsonObject();
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;   // past the delimiter and its CRLF
            int next = indexOf(raw, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(raw, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(raw, headersEnd + 4, next - 2);   // minus the CRLF before the delimiter
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                body.add(name, new JsonPrimitive(fileName != null
                        ? saveFile(fileName, content) : new String(content, StandardCharsets.UTF_8)));
            }
            start = next;
        }
        return body;
    }

    private static String headerValue(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.host());
    }
}

// Replacement for the app's own backend, which can't be had here: serves every tool.Api call over
// HTTP on loopback (a free port) from backend.json, plus the files under files/ (images, the APK).
// Answers are computed from the request: login checks name and password and returns the user with
// its token in Code; other calls answer for the user of the Token header and refuse an unknown
// token; lists page by PageIndex/PageSize and filter by Keyword. A refusal is a non-zero code
// with a msg. "{base}" in the data stands for this server's address.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class BackendServer {
    private static String base;

    private final JsonObject data;

    private BackendServer(JsonObject data) {
        this.data = data;
    }

    /**
     * Starts the server once per JVM and returns its address, ending in "/".
     */
    public static synchronized String start() throws IOException {
        if (base == null) {
            JsonObject data;
            try (InputStream in = resource("backend.json")) {
                data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            final BackendServer backend = new BackendServer(data);
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                try {
                    backend.handle(exchange);
                } finally {
                    exchange.close();
                }
            });
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "backend");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return base;
    }

    private static InputStream resource(String name) {
        return BackendServer.class.getClassLoader().getResourceAsStream(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            try (InputStream in = resource(path.substring(1))) {
                if (in == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive", in.readAllBytes());
                }
            }
            return;
        }
        // Web pages outside /api/ and /files/, such as the Home/ pages HtmlUrl builds, get a 404
        // here rather than a page.
        if (!path.startsWith("/api/")) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        JsonObject answer = answer(path.substring("/api/".length()), exchange.getRequestHeaders().getFirst("Token"), body);
        if (answer == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = new Gson().toJson(answer).replace("{base}", base);
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String call, String token, JsonObject body) {
        if (call.equals("User/Login")) {
            JsonObject user = findUser("UserName", string(body, "UserName"));
            if (user == null || !string(user, "Password").equals(string(body, "Password"))) {
                return refuse("用户名或密码错误");
            }
            return ok(publicUser(user));
        }
        JsonObject user = findUser("Code", token);
        if (user == null) {
            return refuse("登录已失效，请重新登录");
        }
        switch (call) {
            case "User/GetUserInfo":
                return ok(publicUser(user));
            case "User/GetMsgCount":
                return ok(user.get("Unread"));
            case "Home/IsShow":
                return ok(user.get("Show"));
            case "Home/GetAd":
                return ok(ok(data.get("ads")));
            case "App/GetVersion":
                return found(data.getAsJsonObject("versions").get(string(body, "AppId")), "没有该应用的版本");
            case "User/GetRemindInfo":
                return found(data.getAsJsonObject("reminds").get(string(body, "Id")), "消息不存在");
            case "News/GetList":
                return ok(page(listOf("news", string(body, "sType")), body, "Title"));
            case "Home/GetUrlByScan": {
                JsonObject scan = data.getAsJsonObject("scans").getAsJsonObject(string(body, "str"));
                if (scan == null) {
                    return refuse("无法识别的二维码");
                }
                JsonObject answer = ok(scan.get("data"));
                answer.add("msg", scan.get("msg"));
                return answer;
            }
            case "Home/GetButtons":
                return ok(listOf("buttons", string(body, "Id")));
            case "Home/GetNotice":
                return ok(listOf("notices", string(body, "RedpacketType")));
            case "Home/GetRedPacketRanking":
                return ok(page(listOf("ranking", string(body, "RedpacketType")), body, null));
            case "Activity/Cultivate":
                return ok(page(data.getAsJsonArray("cultivate"), body, "Theme"));
            case "Activity/GetList":
                return ok(page(listOf("activities", string(body, "sType")), body, "Theme"));
            default:
                return null;
        }
    }

    private JsonObject findUser(String key, String value) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (string(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user as the app sees it: no password, count or flag. */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("Password");
        copy.remove("Unread");
        copy.remove("Show");
        return copy;
    }

    private JsonArray listOf(String table, String key) {
        JsonArray list = data.getAsJsonObject(table).getAsJsonArray(key);
        return list == null ? new JsonArray() : list;
    }

    /** Rows whose field holds Keyword, then page PageIndex (from 1) of PageSize rows. */
    private static JsonObject page(JsonArray rows, JsonObject body, String field) {
        String keyword = string(body, "Keyword");
        JsonArray matching = new JsonArray();
        for (JsonElement row : rows) {
            if (keyword.isEmpty() || field != null && string(row.getAsJsonObject(), field).contains(keyword)) {
                matching.add(row);
            }
        }
        int index = Integer.parseInt(string(body, "PageIndex"));
        int size = Integer.parseInt(string(body, "PageSize"));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(index * size, matching.size()); i++) {
            page.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("PageIndex", index);
        result.addProperty("RecordCount", matching.size());
        result.add("DataList", page);
        return result;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject found(JsonElement value, String refusal) {
        return value == null ? refuse(refusal) : ok(value);
    }

    private static JsonObject ok(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "");
        answer.add("data", value == null ? JsonNull.INSTANCE : value);
        return answer;
    }

    private static JsonObject refuse(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", msg);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

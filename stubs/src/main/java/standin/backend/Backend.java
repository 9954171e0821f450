/*
 * Stand-in for the app's own backend, which is not part of this project: a small working
 * replacement of its REST API (every path of data/api/*Api), its SignalR hub (JSON hub protocol
 * over a WebSocket at /signalr, on the same port as REST) and its paging MQTT broker (an embedded
 * Moquette broker; topics are chat ids). State lives in memory (State); nothing is seeded.
 *
 * The app finds it through the system properties behive.server (= url()) and behive.mqtt
 * (= mqttUrl()); tests or the start command set them. Answers use the envelope the app's
 * res classes read: {"success":true,"data":...}, or {"success":false,"data":[{key,message}],
 * "error_list":[...]} for a refused request. A missing or stale access token gets HTTP 401.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import standin.backend.State.Branch;
import standin.backend.State.Chat;
import standin.backend.State.Comment;
import standin.backend.State.Invite;
import standin.backend.State.JoinRequest;
import standin.backend.State.Message;
import standin.backend.State.Task;
import standin.backend.State.Upload;
import standin.backend.State.User;
import standin.backend.State.Workspace;

import static standin.backend.State.obj;

public final class Backend {

    private static final char RS = '\u001e';
    /** Held so the level set in start() sticks: MockWebServer logs every request at INFO. */
    private static final java.util.logging.Logger MWS_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    private final State s = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<WebSocket, Conn> conns = new ConcurrentHashMap<>();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-hub-ping");
        t.setDaemon(true);
        return t;
    });
    private MockWebServer http;
    private Server mqtt;
    private File mqttDir;
    private int mqttPort;
    private volatile JsonObject latestVersion;

    private interface Route {
        MockResponse handle(Req r) throws Exception;
    }

    /** One open hub WebSocket. */
    private static final class Conn {
        final String userId;
        volatile boolean handshaken;

        Conn(String userId) {
            this.userId = userId;
        }
    }

    /** A refused request: HTTP status plus the envelope. */
    private static final class Refusal extends RuntimeException {
        final MockResponse response;

        Refusal(MockResponse response) {
            super(null, null, false, false);
            this.response = response;
        }
    }

    private static final class Req {
        String method, path, userId, authorization;
        HttpUrl url;
        String body;
        private JsonElement json;

        String q(String name) {
            return url.queryParameter(name);
        }

        List<String> qs(String name) {
            List<String> out = new ArrayList<>();
            for (String v : url.queryParameterValues(name)) if (v != null) out.addAll(splitList(v));
            return out;
        }

        int qi(String name, int def) {
            try {
                return Integer.parseInt(q(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        Boolean qb(String name) {
            String v = q(name);
            return v == null || v.isEmpty() ? null : Boolean.valueOf(v.trim());
        }

        JsonElement json() {
            if (json == null) {
                try {
                    json = body == null || body.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
                } catch (Exception e) {
                    json = new JsonPrimitive(body);
                }
            }
            return json;
        }

        JsonObject obj() {
            JsonElement j = json();
            return j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
        }
    }

    // ================================================================== lifecycle

    private Backend() {
        registerRoutes();
    }

    /** Starts REST + hub on httpPort and the MQTT broker on mqttPort, both on 127.0.0.1 (0 = any free port). */
    public static Backend start(int httpPort, int mqttPort) {
        Backend b = new Backend();
        MWS_LOG.setLevel(java.util.logging.Level.WARNING);
        try {
            b.http = new MockWebServer();
            b.http.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return b.dispatch(request);
                }
            });
            b.http.start(InetAddress.getByName("127.0.0.1"), httpPort);
            b.startMqtt(mqttPort);
        } catch (IOException e) {
            b.stop();
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
        b.pinger.scheduleAtFixedRate(b::pingAll, 15, 15, TimeUnit.SECONDS);
        return b;
    }

    private void startMqtt(int port) throws IOException {
        if (port == 0) {
            try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                port = ss.getLocalPort();
            }
        }
        mqttDir = Files.createTempDirectory("standin-mqtt").toFile();
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("data_path", mqttDir.getAbsolutePath());
        p.setProperty("netty.epoll", "false");
        p.setProperty("netty.mqtt.message_size", String.valueOf(1 << 20));
        IAuthenticator anyone = (clientId, username, password) -> true;
        PagingGate gate = new PagingGate();
        IAuthorizatorPolicy open = new IAuthorizatorPolicy() {
            @Override
            public boolean canWrite(Topic topic, String user, String client) {
                return gate.canWrite(topic, user);
            }

            @Override
            public boolean canRead(Topic topic, String user, String client) {
                return true;
            }
        };
        mqtt = new Server();
        mqtt.startServer(new MemoryConfig(p), Collections.singletonList(gate), null, anyone, open);
        gate.attach(mqtt);
        mqttPort = port;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getPort();
    }

    public String mqttUrl() {
        return "tcp://127.0.0.1:" + mqttPort;
    }

    public void stop() {
        pinger.shutdownNow();
        for (WebSocket ws : conns.keySet()) ws.close(1001, "server stopping");
        conns.clear();
        if (mqtt != null) {
            mqtt.stopServer();
            mqtt = null;
        }
        if (http != null) {
            try {
                http.shutdown();
            } catch (IOException ignored) {
            }
        }
        if (mqttDir != null) {
            File[] files = mqttDir.listFiles();
            if (files != null) for (File f : files) f.delete();
            mqttDir.delete();
        }
    }

    /**
     * What api/ApplicationVersions/.../latestversion/{version} answers: null (the default) means
     * "no update"; otherwise the app is offered this version when it is newer than the app's
     * {version}, forced when forceUpdate is true.
     */
    public void setLatestAppVersion(String version, boolean forceUpdate) {
        latestVersion = version == null ? null
                : obj("platform", "2", "version", version, "releaseDate", State.now(), "forceUpdate", forceUpdate);
    }

    /** How many password-reset mails the address was sent. */
    public int passwordResetMails(String email) {
        synchronized (s) {
            return s.resetMails.getOrDefault(email.toLowerCase(), 0);
        }
    }

    /** Usage: Backend [httpPort [mqttPort]] (defaults 8080 and 1883). Runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : 1883;
        Backend b = start(httpPort, mqttPort);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("-Dbehive.server=" + b.url() + " -Dbehive.mqtt=" + b.mqttUrl());
        Thread.currentThread().join();
    }

    // ================================================================== HTTP plumbing

    private MockResponse dispatch(RecordedRequest rr) {
        Req r = new Req();
        r.method = rr.getMethod();
        r.url = rr.getRequestUrl();
        r.authorization = rr.getHeader("Authorization");
        r.path = r.url.encodedPath().replaceAll("^/+", "").replaceAll("/+$", "").toLowerCase();
        Buffer b = rr.getBody();
        r.body = b == null ? "" : b.readString(StandardCharsets.UTF_8);
        try {
            if (r.path.equals("signalr")) return openHub(rr, r);
            if (r.method.equals("GET") && r.path.startsWith("files/"))
                return file(r.url.encodedPath().substring(r.url.encodedPath().lastIndexOf('/') + 1));
            Route route = routes.get(r.method + " " + r.path);
            if (route == null && r.path.startsWith("api/applicationversions/platform/")) route = this::latestVersion;
            if (route == null) return status(404, fail("not_found", "No such endpoint: " + r.method + " /" + r.path));
            synchronized (s) {
                return route.handle(r);
            }
        } catch (Refusal e) {
            return e.response;
        } catch (Exception e) {
            return status(500, fail("server_error", String.valueOf(e)));
        }
    }

    private void route(String method, String path, boolean auth, Route handler) {
        routes.put(method + " " + path.toLowerCase(), auth ? r -> {
            r.userId = userOf(r);
            if (r.userId == null) throw new Refusal(status(401, fail("unauthorized", "Unauthorized")));
            return handler.handle(r);
        } : handler);
    }

    /** The user of the request's access token (Bearer header or access_token query), or null. */
    private String userOf(Req r) {
        String token = r.url.queryParameter("access_token");
        if (r.authorization != null && r.authorization.startsWith("Bearer ")) token = r.authorization.substring(7).trim();
        return token == null ? null : s.accessTokens.get(token);
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    private static MockResponse status(int code, JsonElement body) {
        return json(body).setResponseCode(code);
    }

    private static MockResponse ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", State.json(data));
        return json(o);
    }

    private static MockResponse ok() {
        return ok(JsonNull.INSTANCE);
    }

    private static JsonObject fail(String key, String message) {
        JsonArray errors = new JsonArray();
        errors.add(obj("key", key, "message", message));
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.add("data", errors);
        o.add("error_list", errors);
        return o;
    }

    private static MockResponse refuse(String key, String message) {
        return json(fail(key, message));
    }

    /** A refusal for endpoints whose "data" is an object on the auth client (no interceptor renames it). */
    private static MockResponse refuseNoData(String key, String message) {
        JsonObject o = fail(key, message);
        o.remove("data");
        return json(o);
    }

    private static Refusal notFound(String what) {
        return new Refusal(refuse("not_found", what + " not found"));
    }

    private static Refusal forbidden() {
        return new Refusal(refuse("forbidden", "Not allowed"));
    }

    private MockResponse file(String id) {
        Upload u;
        synchronized (s) {
            u = s.uploads.get(id);
        }
        if (u == null) return status(404, fail("not_found", "No such file"));
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", u.contentType)
                .setBody(new Buffer().write(u.bytes));
    }

    // ================================================================== request readers

    static List<String> splitList(String v) {
        List<String> out = new ArrayList<>();
        for (String p : v.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    private static JsonElement field(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    private static String str(JsonObject o, String... names) {
        JsonElement e = field(o, names);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Integer intOf(JsonObject o, String... names) {
        JsonElement e = field(o, names);
        if (e == null || !e.isJsonPrimitive()) return null;
        try {
            return e.getAsInt();
        } catch (Exception x) {
            try {
                return Integer.parseInt(e.getAsString().trim());
            } catch (Exception y) {
                return null;
            }
        }
    }

    private static int intOf(JsonObject o, int def, String... names) {
        Integer v = intOf(o, names);
        return v == null ? def : v;
    }

    private static List<JsonElement> arr(JsonObject o, String... names) {
        List<JsonElement> out = new ArrayList<>();
        JsonElement e = field(o, names);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x);
        return out;
    }

    private static List<String> strings(JsonObject o, String... names) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, names)) {
            if (e.isJsonPrimitive()) out.add(e.getAsString());
            else if (e.isJsonObject()) {
                String v = str(e.getAsJsonObject(), "userId", "id", "url", "attachmentUrl");
                if (v != null) out.add(v);
            }
        }
        return out;
    }

    private static List<Integer> ints(JsonObject o, String... names) {
        List<Integer> out = new ArrayList<>();
        for (String v : strings(o, names)) {
            try {
                out.add(Integer.parseInt(v.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    /** An attachment arrives as a URL string or as an object holding one. */
    private static List<String> attachments(JsonObject o) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, "attachments")) {
            if (e.isJsonPrimitive()) out.add(e.getAsString());
            else if (e.isJsonObject()) {
                String v = str(e.getAsJsonObject(), "url", "attachmentUrl", "artifactUrl", "link");
                if (v == null) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
                    if (x.getValue().isJsonPrimitive() && x.getValue().getAsString().contains("/")) v = x.getValue().getAsString();
                if (v != null) out.add(v);
            }
        }
        return out;
    }

    /** {userId → workspaceRoleId} from a userAndRoles-style list. */
    private static Map<String, Integer> userRoles(JsonObject o) {
        Map<String, Integer> out = new java.util.LinkedHashMap<>();
        for (JsonElement e : arr(o, "userAndRoles", "usersAndRoles", "users", "members")) {
            if (e.isJsonObject()) {
                String u = str(e.getAsJsonObject(), "userId");
                if (u != null) out.put(u, intOf(e.getAsJsonObject(), State.WS_MEMBER, "workspaceRoleId", "roleId"));
            } else if (e.isJsonPrimitive()) out.put(e.getAsString(), State.WS_MEMBER);
        }
        return out;
    }

    /** {workspaceId → workspaceRoleId} from a workspaceAndRoles-style list. */
    private static Map<Integer, Integer> workspaceRoles(JsonObject o) {
        Map<Integer, Integer> out = new java.util.LinkedHashMap<>();
        for (JsonElement e : arr(o, "workspaceAndRoles", "workspacesAndRoles", "workspaces")) {
            if (e.isJsonObject()) {
                Integer w = intOf(e.getAsJsonObject(), "workspaceId");
                if (w != null) out.put(w, intOf(e.getAsJsonObject(), State.WS_MEMBER, "workspaceRoleId", "roleId"));
            }
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, int page, int pageSize) {
        if (pageSize <= 0) return all;
        int from = Math.max(0, (Math.max(page, 1) - 1) * pageSize);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static boolean matches(String search, String... fields) {
        if (search == null || search.trim().isEmpty()) return true;
        String q = search.trim().toLowerCase();
        for (String f : fields) if (f != null && f.toLowerCase().contains(q)) return true;
        return false;
    }

    // ================================================================== model lookups

    private User me(Req r) {
        return s.users.get(r.userId);
    }

    private Branch branch(int id) {
        Branch b = s.branches.get(id);
        if (b == null) throw notFound("Branch");
        return b;
    }

    private Branch memberBranch(Req r, int id) {
        Branch b = branch(id);
        if (!b.roles.containsKey(r.userId)) throw forbidden();
        return b;
    }

    private Branch managedBranch(Req r, int id) {
        Branch b = branch(id);
        if (!s.isManager(id, r.userId)) throw forbidden();
        return b;
    }

    private Workspace workspace(int id) {
        Workspace w = s.workspaces.get(id);
        if (w == null) throw notFound("Workspace");
        return w;
    }

    private Chat chat(int id) {
        Chat c = s.chats.get(id);
        if (c == null) throw notFound("Chat");
        return c;
    }

    private Message message(String id) {
        Message m = null;
        try {
            m = s.messages.get(Integer.parseInt(String.valueOf(id).trim()));
        } catch (NumberFormatException ignored) {
        }
        if (m == null) throw notFound("Message");
        return m;
    }

    private Task task(int id) {
        Task t = s.tasks.get(id);
        if (t == null) throw notFound("Task");
        return t;
    }

    private String[] issueTokens(String userId) {
        String access = State.randomToken(), refresh = State.randomToken();
        s.accessTokens.put(access, userId);
        s.refreshTokens.put(refresh, userId);
        s.pairOf.put(access, refresh);
        return new String[]{access, refresh};
    }

    private MockResponse tokens(String userId) {
        String[] t = issueTokens(userId);
        return ok(obj("accessToken", t[0], "refreshToken", t[1], "userId", userId));
    }

    private void retireRefresh(String refresh) {
        s.refreshTokens.remove(refresh);
        s.pairOf.values().removeIf(refresh::equals);
        s.accessTokens.keySet().removeIf(a -> !s.pairOf.containsKey(a));
    }

    private String saveUpload(String base64, String contentType) {
        String data = base64;
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) {
            if (contentType == null) contentType = data.substring(5, data.indexOf(';') > 0 ? data.indexOf(';') : comma);
            data = data.substring(comma + 1);
        }
        byte[] bytes = Base64.getMimeDecoder().decode(data);
        if (contentType == null || contentType.isEmpty()) contentType = "image/jpeg";
        String id = State.randomToken();
        s.uploads.put(id, new Upload(bytes, contentType));
        return url() + "/files/" + id;
    }

    /** imageBase64/imageType in a body become a stored upload; otherwise imageUrl is taken as is. */
    private String imageFrom(JsonObject b, String current) {
        String b64 = str(b, "imageBase64", "image", "base64");
        if (b64 != null && !b64.isEmpty() && !b64.startsWith("http")) return saveUpload(b64, str(b, "imageType", "contentType"));
        if (b.has("imageUrl")) return str(b, "imageUrl");
        return current;
    }

    // ================================================================== hub

    private MockResponse openHub(RecordedRequest rr, Req r) {
        String token = r.url.queryParameter("access_token");
        String auth = rr.getHeader("Authorization");
        if (token == null && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7).trim();
        String userId;
        synchronized (s) {
            userId = token == null ? null : s.accessTokens.get(token);
        }
        if (userId == null) return status(401, fail("unauthorized", "Unauthorized"));
        Conn conn = new Conn(userId);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                conns.put(ws, conn);
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                for (String record : text.split(String.valueOf(RS))) {
                    if (record.trim().isEmpty()) continue;
                    try {
                        hubRecord(ws, conn, JsonParser.parseString(record).getAsJsonObject());
                    } catch (Exception e) {
                        ws.send(obj("type", 7, "error", "Bad message: " + e).toString() + RS);
                        ws.close(1003, "bad message");
                    }
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                gone(ws);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                gone(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                gone(ws);
            }
        });
    }

    private void hubRecord(WebSocket ws, Conn conn, JsonObject m) {
        if (!conn.handshaken) {
            // Only the JSON hub protocol is served here. A handshake naming another protocol, such
            // as MessagePack, throws, so onMessage answers with a type-7 Close message and
            // WebSocket close code 1003. The SignalR hub protocol instead refuses a handshake by
            // sending a handshake response object that carries an "error" field.
            if (!"json".equals(str(m, "protocol"))) throw new IllegalArgumentException("only the json protocol is served");
            ws.send("{}" + RS);
            conn.handshaken = true;
            synchronized (s) {
                int n = s.online.merge(conn.userId, 1, Integer::sum);
                if (n == 1) emit(s.hiveMates(conn.userId), "addOnline", conn.userId);
            }
            return;
        }
        int type = intOf(m, 0, "type");
        if (type == 6) return;
        if (type == 7) {
            ws.close(1000, null);
            return;
        }
        // Only invocations (type 1), pings (6) and closes (7) are acted on; every other message
        // type is dropped without a reply. The SignalR hub protocol also defines stream items (2),
        // client completions (3), stream invocations (4) and cancel invocations (5), and a SignalR
        // server acts on these.
        if (type != 1) return;
        String target = str(m, "target");
        String invocationId = str(m, "invocationId");
        JsonArray args = m.has("arguments") && m.get("arguments").isJsonArray() ? m.getAsJsonArray("arguments") : new JsonArray();
        String error = null;
        JsonElement result = JsonNull.INSTANCE;
        try {
            synchronized (s) {
                result = invoke(ws, conn.userId, String.valueOf(target), args);
            }
        } catch (Refusal e) {
            error = "Not allowed or not found";
        } catch (Exception e) {
            error = String.valueOf(e.getMessage());
        }
        if (invocationId != null) {
            JsonObject done = obj("type", 3, "invocationId", invocationId);
            if (error != null) done.addProperty("error", error);
            else done.add("result", result);
            ws.send(done.toString() + RS);
        }
    }

    private static String arg(JsonArray a, int i) {
        return i < a.size() && !a.get(i).isJsonNull() ? a.get(i).getAsString() : null;
    }

    private JsonElement invoke(WebSocket ws, String userId, String target, JsonArray args) {
        switch (target) {
            case "ChatSendMessage": {
                Chat c = chat(Integer.parseInt(arg(args, 1)));
                if (!s.canUseChat(c, userId)) throw forbidden();
                String type = arg(args, 2);
                Message msg = postMessage(c, userId, type == null ? 1 : Integer.parseInt(type), arg(args, 0));
                return s.messageJson(msg);
            }
            case "ChatGetListByLast": {
                Chat c = chat(Integer.parseInt(arg(args, 0)));
                if (!s.canUseChat(c, userId)) throw forbidden();
                String last = arg(args, 1);
                JsonArray out = new JsonArray();
                boolean after = last == null;
                for (Message m : c.messages) {
                    if (after) out.add(s.messageJson(m));
                    else if (String.valueOf(m.id).equals(last)) after = true;
                }
                if (!after) for (Message m : c.messages) out.add(s.messageJson(m));
                // newest first, as the app reads every message page
                JsonArray newestFirst = new JsonArray();
                for (int i = out.size() - 1; i >= 0; i--) newestFirst.add(out.get(i));
                out = newestFirst;
                send(ws, "loadLastMessages", out);
                return out;
            }
            case "ChatGetListByPrevious": {
                Chat c = chat(Integer.parseInt(arg(args, 0)));
                if (!s.canUseChat(c, userId)) throw forbidden();
                int count = args.size() > 1 && !args.get(1).isJsonNull() ? args.get(1).getAsInt() : 50;
                JsonArray out = before(c, arg(args, 2), count);
                send(ws, "loadMessages", out);
                return out;
            }
            case "ChatSetSeen": {
                Chat c = chat(Integer.parseInt(arg(args, 0)));
                if (!s.canUseChat(c, userId)) throw forbidden();
                c.seen.put(userId, c.messages.size());
                emit(Collections.singleton(userId), "updateUserChatSeen", obj("chatId", c.id, "userId", userId, "branchId", c.branchId));
                return JsonNull.INSTANCE;
            }
            case "TaskSetSeen": {
                Task t = task(Integer.parseInt(arg(args, 0)));
                t.seenBy.add(userId);
                return JsonNull.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown hub method " + target);
        }
    }

    /** Up to count messages older than the one with id lastId (the newest ones when lastId is null), newest first. */
    private JsonArray before(Chat c, String lastId, int count) {
        int end = c.messages.size();
        if (lastId != null) {
            for (int i = 0; i < c.messages.size(); i++)
                if (String.valueOf(c.messages.get(i).id).equals(lastId)) end = i;
        }
        JsonArray out = new JsonArray();
        for (int i = end - 1; i >= Math.max(0, end - Math.max(count, 0)); i--) out.add(s.messageJson(c.messages.get(i)));
        return out;
    }

    private void gone(WebSocket ws) {
        Conn conn = conns.remove(ws);
        if (conn == null || !conn.handshaken) return;
        synchronized (s) {
            Integer n = s.online.get(conn.userId);
            if (n == null) return;
            if (n > 1) s.online.put(conn.userId, n - 1);
            else {
                s.online.remove(conn.userId);
                User u = s.users.get(conn.userId);
                if (u != null) u.disconnectedAt = State.now();
                emit(s.hiveMates(conn.userId), "removeOnline", conn.userId);
            }
        }
    }

    /** Closes every hub connection of the user, as a dropped network would (the app reconnects). */
    public void dropHub(String userId) {
        for (Map.Entry<WebSocket, Conn> e : conns.entrySet())
            if (e.getValue().userId.equals(userId)) e.getKey().close(1001, "going away");
    }

    private void pingAll() {
        for (Map.Entry<WebSocket, Conn> e : conns.entrySet())
            if (e.getValue().handshaken) e.getKey().send("{\"type\":6}" + RS);
    }

    private static String invocation(String target, Object... args) {
        JsonArray a = new JsonArray();
        for (Object o : args) a.add(State.json(o));
        return obj("type", 1, "target", target, "arguments", a).toString() + RS;
    }

    private void send(WebSocket ws, String target, Object... args) {
        ws.send(invocation(target, args));
    }

    /** Sends a hub event to every open connection of the given users. */
    private void emit(Collection<String> userIds, String target, Object... args) {
        String frame = invocation(target, args);
        for (Map.Entry<WebSocket, Conn> e : conns.entrySet())
            if (e.getValue().handshaken && userIds.contains(e.getValue().userId)) e.getKey().send(frame);
    }

    private Message postMessage(Chat c, String userId, int type, String content) {
        Message m = new Message();
        m.id = s.id();
        m.chatId = c.id;
        m.type = type;
        m.userId = userId;
        m.content = content;
        m.time = State.now();
        c.messages.add(m);
        s.messages.put(m.id, m);
        if (userId != null) c.seen.put(userId, c.messages.size());
        if (c.type == State.CHAT_PRIVATE) c.hiddenFor.clear();
        emit(s.chatUsers(c), "addMessage", s.messageJson(m));
        return m;
    }

    // ================================================================== shared operations

    private Workspace createWorkspace(int branchId, String name, String initials, String imageUrl, boolean emergency,
                                      Map<String, Integer> members, String actor) {
        Workspace w = new Workspace();
        w.id = s.id();
        w.branchId = branchId;
        w.name = name;
        w.initials = initials != null && !initials.isEmpty() ? initials : initialsOf(name);
        w.imageUrl = imageUrl;
        w.emergency = emergency;
        Chat c = new Chat();
        c.id = s.id();
        c.type = State.CHAT_WORKSPACE;
        c.branchId = branchId;
        c.workspaceId = w.id;
        w.chatId = c.id;
        s.workspaces.put(w.id, w);
        s.chats.put(c.id, c);
        if (actor != null) w.members.put(actor, State.WS_ADMIN);
        for (Map.Entry<String, Integer> e : members.entrySet())
            if (s.branches.get(branchId).roles.containsKey(e.getKey())) w.members.putIfAbsent(e.getKey(), e.getValue());
        for (String u : w.members.keySet()) {
            // The creator's app adds the new workspace from the REST answer itself.
            if (!u.equals(actor)) emit(Collections.singleton(u), "addedWorkspace", s.workspaceJson(w, u));
            emit(Collections.singleton(u), "addedToChat", obj("chatId", c.id, "branchId", branchId));
        }
        return w;
    }

    private static String initialsOf(String name) {
        StringBuilder sb = new StringBuilder();
        for (String p : String.valueOf(name).trim().split("\\s+"))
            if (!p.isEmpty() && sb.length() < 2) sb.append(Character.toUpperCase(p.charAt(0)));
        return sb.toString();
    }

    private void addToWorkspace(Workspace w, String userId, int role) {
        if (!s.branches.get(w.branchId).roles.containsKey(userId)) return;
        boolean isNew = !w.members.containsKey(userId);
        w.members.put(userId, role);
        JsonObject ev = obj("userId", userId, "workspaceId", w.id, "workspaceRoleId", role, "branchId", w.branchId);
        emit(w.members.keySet(), "addUserWorkspaceRole", ev);
        if (isNew) {
            emit(Collections.singleton(userId), "addedWorkspace", s.workspaceJson(w, userId));
            emit(Collections.singleton(userId), "addedToChat", obj("chatId", w.chatId, "branchId", w.branchId));
        }
    }

    private void removeFromWorkspace(Workspace w, String userId) {
        if (!w.members.containsKey(userId)) return;
        Set<String> audience = new LinkedHashSet<>(w.members.keySet());
        w.members.remove(userId);
        Branch b = s.branches.get(w.branchId);
        if (b != null) b.favorites.getOrDefault(userId, new ArrayList<>()).remove((Integer) w.chatId);
        emit(audience, "deletedUserWorkspaceRole", obj("userId", userId, "workspaceId", w.id, "branchId", w.branchId));
        emit(Collections.singleton(userId), "removedFromChat", obj("chatId", w.chatId, "branchId", w.branchId));
    }

    private void addToBranch(Branch b, String userId, int role) {
        if (b.roles.containsKey(userId)) return;
        b.roles.put(userId, role);
        JsonArray roles = new JsonArray();
        roles.add(s.branchRoleJson(b.id, userId, role));
        emit(b.roles.keySet(), "addedBranchRoles", roles);
        Workspace emergency = s.workspaces.get(b.emergencyWorkspaceId);
        if (emergency != null) addToWorkspace(emergency, userId, State.WS_MEMBER);
    }

    private void removeFromBranch(Branch b, String userId) {
        Integer role = b.roles.get(userId);
        if (role == null) return;
        for (Workspace w : new ArrayList<>(s.workspaces.values()))
            if (w.branchId == b.id) removeFromWorkspace(w, userId);
        Set<String> audience = new LinkedHashSet<>(b.roles.keySet());
        b.roles.remove(userId);
        b.favorites.remove(userId);
        for (Chat c : s.chats.values())
            if (c.type == State.CHAT_PRIVATE && c.branchId == b.id && c.users.contains(userId))
                emit(Collections.singleton(userId), "removedFromChat", obj("chatId", c.id, "branchId", b.id));
        JsonArray roles = new JsonArray();
        roles.add(s.branchRoleJson(b.id, userId, role));
        emit(audience, "removedBranchRoles", roles);
    }

    private Chat privateChatFor(int branchId, String me, String other) {
        Chat c = s.privateChat(branchId, me, other);
        if (c == null) {
            c = new Chat();
            c.id = s.id();
            c.type = State.CHAT_PRIVATE;
            c.branchId = branchId;
            c.users.add(me);
            c.users.add(other);
            s.chats.put(c.id, c);
            for (String u : new LinkedHashSet<>(c.users))
                emit(Collections.singleton(u), "addedToChat", obj("chatId", c.id, "branchId", branchId));
        }
        return c;
    }

    private void changeJoinRequest(JoinRequest jr, int status, String actor) {
        jr.status = status;
        Set<String> audience = new LinkedHashSet<>(s.managers(jr.branchId));
        audience.add(jr.userId);
        emit(audience, "updatedJoinRequestStatus", s.requestJson(jr), actor);
    }

    private Workspace workspaceByChat(int chatId) {
        for (Workspace w : s.workspaces.values()) if (w.chatId == chatId) return w;
        return null;
    }

    private void emitTask(Task t, String target, String actor) {
        for (String u : s.taskAudience(t)) {
            if (target.equals("deleteTask"))
                emit(Collections.singleton(u), target, obj("taskId", t.id, "branchId", t.branchId), actor);
            else if (target.equals("addTask")) emit(Collections.singleton(u), target, s.taskJson(t, u));
            else emit(Collections.singleton(u), target, s.taskJson(t, u), actor);
        }
    }

    private void readTask(Task t, JsonObject b) {
        if (b.has("description")) t.description = str(b, "description");
        t.priority = intOf(b, t.priority, "priority");
        if (b.has("dueDate")) t.dueDate = str(b, "dueDate");
        if (field(b, "assigneeIds", "assignees") != null) {
            t.assigneeIds.clear();
            for (String u : strings(b, "assigneeIds", "assignees"))
                if (s.branches.get(t.branchId).roles.containsKey(u) && !t.assigneeIds.contains(u)) t.assigneeIds.add(u);
        }
        if (field(b, "workspaceIds", "workspaces") != null) {
            t.workspaceIds.clear();
            for (int w : ints(b, "workspaceIds", "workspaces")) {
                Workspace ws = s.workspaces.get(w);
                if (ws != null && ws.branchId == t.branchId && !t.workspaceIds.contains(w)) t.workspaceIds.add(w);
            }
        }
        if (b.has("attachments")) {
            t.attachments.clear();
            t.attachments.addAll(attachments(b));
        }
        if (b.has("taskLocation")) {
            JsonElement l = b.get("taskLocation");
            t.location = l.isJsonObject() ? l.getAsJsonObject() : null;
        }
    }

    private void checkOut(User u) {
        Task old = s.tasks.get(u.checkedInTaskId);
        u.checkedInTaskId = 0;
        if (old != null) emit(Collections.singleton(u.id), "updateTaskCheckInStatus", s.taskLocationInfoJson(old, u.id));
    }

    // ================================================================== routes

    private void registerRoutes() {
        // ---------------------------------------------------------- hub negotiation (optional first step)
        route("POST", "signalr/negotiate", true, r -> {
            JsonArray formats = new JsonArray();
            formats.add("Text");
            JsonArray transports = new JsonArray();
            transports.add(obj("transport", "WebSockets", "transferFormats", formats));
            // The answer always gives negotiateVersion 0 and no connectionToken, whatever version
            // the client asks for, and lists only WebSockets with text frames. An ASP.NET Core
            // SignalR server answers a client asking for version 1 with version 1 and a
            // connectionToken.
            return json(obj("connectionId", State.randomToken(), "negotiateVersion", 0, "availableTransports", transports));
        });

        // ---------------------------------------------------------- account / auth (auth client)
        route("GET", "account/check", false, r -> ok(obj("result", s.userByName(r.q("username")) == null)));
        route("POST", "account/signup", false, r -> {
            JsonObject b = r.obj();
            String name = str(b, "username", "userName", "email");
            String password = str(b, "password");
            if (name == null || name.trim().length() < 3 || name.trim().contains(" "))
                return refuse("invalid_username", "Invalid username");
            if (password == null || password.length() < 6)
                return refuse("invalid_password", "Password must be at least 6 characters");
            if (s.userByName(name.trim()) != null) return refuse("username_exists", "Username is already taken.");
            User u = new User();
            u.id = java.util.UUID.randomUUID().toString();
            u.disconnectedAt = State.now(); // "last seen" of a user never online: when the account was made
            u.username = name.trim();
            if (u.username.contains("@")) u.email = u.username;
            u.salt = State.randomToken();
            u.hash = State.hash(u.salt, password);
            s.users.put(u.id, u);
            return tokens(u.id);
        });
        route("POST", "account/signin", false, r -> {
            JsonObject b = r.obj();
            User u = s.userByName(str(b, "username", "userName", "email"));
            if (u == null)
                return refuse("UsernameDoesntExist", "RequestPasswordResetModel.UsernameDoesntExist");
            if (!u.hash.equals(State.hash(u.salt, str(b, "password"))))
                return refuse("InvalidCredentials", "Invalid username password combination");
            return tokens(u.id);
        });
        route("POST", "account/token/refresh", false, r -> {
            String userId = s.refreshTokens.get(r.q("refreshToken"));
            if (userId == null) return status(401, fail("invalid_refresh_token", "Refresh token is not valid"));
            retireRefresh(r.q("refreshToken"));
            return tokens(userId);
        });
        route("POST", "account/requestpasswordreset", false, r -> {
            User u = s.userByName(r.q("username"));
            if (u == null) return refuse("UsernameDoesntExist", "RequestPasswordResetModel.UsernameDoesntExist");
            if (u.email == null || !u.email.contains("@"))
                return refuse("EmailConfirmed", "RequestPasswordResetModel.EmailConfirmed");
            s.resetMails.merge(u.email.toLowerCase(), 1, Integer::sum);
            JsonObject o = obj("success", true, "email", u.email);
            o.add("data", obj("email", u.email));
            return json(o);
        });
        route("GET", "branches/getbycode", false, r -> {
            Branch b = s.branchByCode(r.q("code"));
            if (b == null) return refuseNoData("incorrect_code", "Incorrect hive code");
            return ok(obj("result", b.id, "branchId", b.id, "name", b.name, "imageUrl", b.imageUrl));
        });
        route("GET", "branches/check", false, r -> {
            String name = String.valueOf(r.q("name")).trim();
            boolean free = true;
            for (Branch b : s.branches.values()) if (b.name.equalsIgnoreCase(name)) free = false;
            return ok(obj("result", free));
        });

        // ---------------------------------------------------------- account (common client)
        route("GET", "account/get", true, r -> ok(s.userJson(me(r), null)));
        route("GET", "account/userdetail", true, r -> {
            User u = s.users.get(r.q("userId"));
            if (u == null) throw notFound("User");
            int branchId = r.qi("branchId", 0);
            JsonObject o = s.userJson(u, branchId);
            JsonArray ws = new JsonArray();
            for (Workspace w : s.workspaces.values())
                if (w.branchId == branchId && w.members.containsKey(u.id)) ws.add(s.workspaceJson(w, r.userId));
            o.add("workspaces", ws);
            return ok(o);
        });
        route("GET", "account/branchUsers", true, r -> branchUsers(r, null));
        route("GET", "account/branchusers/excludeworkspaceusers", true, r -> branchUsers(r, r.qi("workspaceId", 0)));
        route("POST", "account/list", true, r -> {
            JsonArray out = new JsonArray();
            for (String id : strings(r.obj(), "userIds", "ids", "users")) {
                User u = s.users.get(id);
                if (u != null) out.add(s.userJson(u, null));
            }
            return ok(out);
        });
        route("GET", "account/getbychatid", true, r -> {
            Chat c = chat(r.qi("chatId", 0));
            if (c.type != State.CHAT_PRIVATE || !c.users.contains(r.userId)) return ok();
            return ok(s.userJson(s.users.get(s.partner(c, r.userId)), c.branchId));
        });
        Route updateUser = r -> {
            User u = me(r);
            JsonObject b = r.obj();
            if (b.has("firstName")) u.firstName = str(b, "firstName");
            if (b.has("lastName")) u.lastName = str(b, "lastName");
            if (b.has("phoneNumber")) u.phoneNumber = str(b, "phoneNumber");
            if (b.has("email")) {
                String email = str(b, "email");
                if (email != null && email.equalsIgnoreCase(u.email) && u.emailConfirmed)
                    return refuse("email.already.confirmed", "email.already.confirmed");
                for (User o : s.users.values())
                    if (o != u && email != null && (email.equalsIgnoreCase(o.email) || email.equalsIgnoreCase(o.username)))
                        return refuse("email.exists", "Email is already used");
                if (email == null || !email.equalsIgnoreCase(u.email)) u.emailConfirmed = false;
                u.email = email;
            }
            u.imageUrl = imageFrom(b, u.imageUrl);
            return ok(s.userJson(u, null));
        };
        route("POST", "account/update", true, updateUser);
        route("POST", "account/updatenew", true, updateUser);
        route("POST", "account/update/password", true, r -> {
            User u = me(r);
            JsonObject b = r.obj();
            String newPass = str(b, "newPassword");
            if (!u.hash.equals(State.hash(u.salt, str(b, "oldPassword"))))
                return refuse("invalid_password", "Old password is incorrect");
            if (newPass == null || newPass.length() < 6)
                return refuse("invalid_password", "Password must be at least 6 characters");
            u.salt = State.randomToken();
            u.hash = State.hash(u.salt, newPass);
            return ok();
        });
        route("POST", "account/email/delete", true, r -> {
            User u = me(r);
            u.email = null;
            u.emailConfirmed = false;
            return ok();
        });
        route("POST", "account/email/resend", true, r -> {
            User u = me(r);
            if (u.email == null) return refuse("email.missing", "No email to confirm");
            if (u.emailConfirmed) return refuse("email.already.confirmed", "email.already.confirmed");
            return ok();
        });
        route("POST", "account/signout", true, r -> {
            String refresh = r.q("refreshToken");
            if (refresh != null && r.userId.equals(s.refreshTokens.get(refresh))) retireRefresh(refresh);
            return ok();
        });
        route("GET", "userrole/branchrole", true, r -> {
            JsonArray out = new JsonArray();
            for (Branch b : s.branches.values()) {
                Integer role = b.roles.get(r.userId);
                if (role != null) out.add(s.branchRoleJson(b.id, r.userId, role));
            }
            return ok(out);
        });
        route("GET", "accountsettings", true, r -> ok(settingsJson(me(r))));
        route("POST", "accountsettings", true, r -> {
            User u = me(r);
            JsonObject b = r.obj();
            int oldDnd = u.dndType;
            u.dndType = intOf(b, u.dndType, "dndType");
            u.intercomOptimization = intOf(b, u.intercomOptimization, "intercomOptimization");
            if (oldDnd != u.dndType)
                emit(Collections.singleton(u.id), "updateDNDStatus", obj("dndType", u.dndType, "userId", u.id));
            return ok(settingsJson(u));
        });

        // ---------------------------------------------------------- branches
        route("POST", "branches/create", true, r -> {
            JsonObject b = r.obj();
            String name = str(b, "name", "branchName");
            if (name == null || name.trim().isEmpty()) return refuse("invalid_name", "Hive name is required");
            for (Branch o : s.branches.values())
                if (o.name.equalsIgnoreCase(name.trim())) return refuse("branch_exists", "Hive Name Already Exists");
            Branch br = new Branch();
            br.id = s.id();
            br.name = name.trim();
            br.code = s.newJoinCode();
            br.imageUrl = imageFrom(b, null);
            br.roles.put(r.userId, State.OWNER);
            s.branches.put(br.id, br);
            Workspace emergency = createWorkspace(br.id, "Emergency", "E", null, true, new HashMap<>(), r.userId);
            br.emergencyWorkspaceId = emergency.id;
            return ok(s.branchJson(br, r.userId));
        });
        route("GET", "branches/list", true, r -> {
            JsonArray out = new JsonArray();
            for (Branch b : s.branches.values()) if (b.roles.containsKey(r.userId)) out.add(s.branchJson(b, r.userId));
            return ok(out);
        });
        route("GET", "branches/get", true, r -> ok(s.branchJson(memberBranch(r, r.qi("branchId", 0)), r.userId)));
        route("POST", "branches/update", true, r -> {
            JsonObject b = r.obj();
            Branch br = managedBranch(r, intOf(b, 0, "branchId"));
            String name = str(b, "name");
            if (name != null && !name.trim().isEmpty() && !name.trim().equalsIgnoreCase(br.name)) {
                for (Branch o : s.branches.values())
                    if (o != br && o.name.equalsIgnoreCase(name.trim())) return refuse("branch_exists", "Hive Name Already Exists");
                br.name = name.trim();
            }
            br.imageUrl = imageFrom(b, br.imageUrl);
            return ok(s.branchJson(br, r.userId));
        });
        route("POST", "branches/image", true, r -> {
            JsonElement j = r.json();
            String v = j.isJsonPrimitive() ? j.getAsString() : r.body;
            for (Branch b : s.branches.values())
                if (s.isManager(b.id, r.userId)) {
                    b.imageUrl = v.startsWith("http") ? v : saveUpload(v, null);
                    break;
                }
            return ok();
        });
        route("POST", "branches/changecode", true, r -> {
            Branch b = managedBranch(r, r.qi("branchId", 0));
            b.code = s.newJoinCode();
            return ok(obj("name", b.name, "code", b.code, "branchId", b.id));
        });
        route("GET", "branches/online", true, r -> {
            Branch b = memberBranch(r, r.qi("branchId", 0));
            List<String> online = new ArrayList<>();
            for (String u : b.roles.keySet()) if (s.online.containsKey(u)) online.add(u);
            return ok(online);
        });
        route("GET", "branches/roles/get", true, r -> {
            User u = s.users.get(r.q("userId"));
            if (u == null) throw notFound("User");
            Integer branchId = r.q("branchId") == null ? null : r.qi("branchId", 0);
            return ok(s.branchRolesJson(u, branchId));
        });
        route("POST", "branches/roles/add", true, r -> {
            JsonObject b = r.obj();
            Branch br = managedBranch(r, intOf(b, 0, "branchId"));
            String userId = str(b, "userId");
            if (!s.users.containsKey(userId)) throw notFound("User");
            int role = roleFrom(b);
            if (role == State.OWNER && s.role(br.id, r.userId) != State.OWNER) throw forbidden();
            if (br.roles.containsKey(userId)) return replaceRole(br, userId, role, r.userId);
            addToBranch(br, userId, role);
            return ok();
        });
        route("POST", "branches/roles/replace", true, r -> {
            JsonObject b = r.obj();
            Branch br = managedBranch(r, intOf(b, 0, "branchId"));
            String userId = str(b, "userId");
            if (!br.roles.containsKey(userId)) throw notFound("Member");
            int role = intOf(b, State.USER, "toBranchRoleId", "branchRoleId", "roleId");
            return replaceRole(br, userId, role, r.userId);
        });
        route("POST", "branches/roles/removeall", true, r -> {
            JsonObject b = r.obj();
            int branchId = intOf(b, 0, "branchId");
            String userId = str(b, "userId");
            Branch br = branch(branchId);
            if (!userId.equals(r.userId) && !s.isManager(branchId, r.userId)) throw forbidden();
            if (br.roles.getOrDefault(userId, 0) == State.OWNER) {
                int owners = 0;
                for (int role : br.roles.values()) if (role == State.OWNER) owners++;
                if (owners == 1) return refuse("last_owner", "The last owner cannot leave the hive");
            }
            removeFromBranch(br, userId);
            return ok();
        });

        // ---------------------------------------------------------- join requests
        route("POST", "branches/join/request", true, r -> {
            Branch b = branch(intOf(r.obj(), 0, "branchId"));
            if (b.roles.containsKey(r.userId))
                return refuse("joining.user.exists.in.branch", "joining.user.exists.in.branch");
            for (JoinRequest jr : s.joinRequests.values())
                if (jr.branchId == b.id && jr.userId.equals(r.userId) && (jr.status == State.REQ_PENDING || jr.status == 3))
                    return ok(s.requestJson(jr));
            JoinRequest jr = new JoinRequest();
            jr.id = s.id();
            jr.branchId = b.id;
            jr.userId = r.userId;
            jr.createdDate = State.now(true);
            s.joinRequests.put(jr.id, jr);
            emit(s.managers(b.id), "addedJoinRequest", s.requestJson(jr));
            return ok(s.requestJson(jr));
        });
        route("GET", "branches/join/list", true, r -> {
            JsonArray out = new JsonArray();
            for (JoinRequest jr : s.joinRequests.values())
                if (jr.userId.equals(r.userId) && (jr.status == State.REQ_PENDING || jr.status == 3)) out.add(s.requestJson(jr));
            return ok(out);
        });
        route("GET", "branches/join/search", true, r -> {
            Branch b = managedBranch(r, r.qi("branchId", 0));
            JsonArray out = new JsonArray();
            for (JoinRequest jr : s.joinRequests.values())
                if (jr.branchId == b.id && (jr.status == State.REQ_PENDING || jr.status == 3)) out.add(s.requestJson(jr));
            return ok(out);
        });
        route("GET", "branches/join/get", true, r -> {
            JoinRequest jr = s.joinRequests.get(r.qi("joinRequestId", 0));
            if (jr == null) throw notFound("Join request");
            if (!jr.userId.equals(r.userId) && !s.isManager(jr.branchId, r.userId)) throw forbidden();
            return ok(s.requestJson(jr));
        });
        route("POST", "branches/join/accept", true, r -> {
            JsonObject b = r.obj();
            JoinRequest jr = pendingRequest(intOf(b, 0, "joinRequestId", "requestId"));
            Branch br = managedBranch(r, jr.branchId);
            int role = intOf(b, State.USER, "branchRoleId", "roleId");
            if (role < State.OWNER || role > State.SUPERVISOR) role = State.USER;
            if (role == State.OWNER && s.role(br.id, r.userId) != State.OWNER) throw forbidden();
            addToBranch(br, jr.userId, role);
            changeJoinRequest(jr, State.REQ_ACCEPTED, r.userId);
            return ok(s.requestJson(jr));
        });
        route("POST", "branches/join/decline", true, r -> {
            JoinRequest jr = pendingRequest(intOf(r.obj(), 0, "joinRequestId", "requestId"));
            managedBranch(r, jr.branchId);
            changeJoinRequest(jr, State.REQ_DECLINED, r.userId);
            return ok(s.requestJson(jr));
        });
        route("POST", "branches/join/cancel", true, r -> {
            JoinRequest jr = pendingRequest(intOf(r.obj(), 0, "joinRequestId", "requestId"));
            if (!jr.userId.equals(r.userId)) throw forbidden();
            changeJoinRequest(jr, State.REQ_CANCELLED, r.userId);
            return ok(s.requestJson(jr));
        });

        // ---------------------------------------------------------- invitations
        route("POST", "invites/add", true, r -> {
            JsonObject b = r.obj();
            Branch br = managedBranch(r, intOf(b, 0, "branchId"));
            String email = str(b, "email");
            if (email == null || !email.contains("@")) return refuse("invalid_email", "Invalid email");
            for (Invite i : s.invites.values())
                if (i.branchId == br.id && !i.accepted && i.email.equalsIgnoreCase(email))
                    return refuse("already_invited", "This person has already been invited to your company");
            for (String u : br.roles.keySet())
                if (email.equalsIgnoreCase(s.users.get(u).email))
                    return refuse("already_member", "This person is already a member");
            Invite i = new Invite();
            i.id = s.id();
            i.branchId = br.id;
            i.email = email.trim();
            i.branchRoleId = intOf(b, State.USER, "branchRoleId");
            i.workspaceRoles.putAll(workspaceRoles(b));
            s.invites.put(i.id, i);
            emit(s.managers(br.id), "addBranchInvite", s.inviteJson(i));
            return ok(s.inviteJson(i));
        });
        route("POST", "invites/edit", true, r -> {
            JsonObject b = r.obj();
            Invite i = s.invites.get(intOf(b, 0, "branchInviteId", "inviteId"));
            if (i == null || i.accepted) throw notFound("Invitation");
            managedBranch(r, i.branchId);
            if (intOf(b, "branchRoleId") != null) i.branchRoleId = intOf(b, "branchRoleId");
            if (field(b, "workspaceAndRoles") != null) {
                i.workspaceRoles.clear();
                i.workspaceRoles.putAll(workspaceRoles(b));
            }
            emit(s.managers(i.branchId), "updateBranchInvite", s.inviteJson(i));
            return ok(s.inviteJson(i));
        });
        route("POST", "invites/delete", true, r -> {
            Invite i = s.invites.get(r.qi("inviteId", 0));
            if (i == null) throw notFound("Invitation");
            managedBranch(r, i.branchId);
            s.invites.remove(i.id);
            emit(s.managers(i.branchId), "deleteBranchInvite", obj("branchInviteId", i.id, "branchId", i.branchId));
            return ok();
        });
        route("GET", "invites/list", true, r -> {
            Branch b = managedBranch(r, r.qi("branchId", 0));
            JsonArray out = new JsonArray();
            for (Invite i : s.invites.values()) if (i.branchId == b.id && !i.accepted) out.add(s.inviteJson(i));
            return ok(out);
        });
        // asked for from an invitation link before anyone has signed in
        route("GET", "invites/get", false, r -> {
            Invite i = s.invites.get(r.qi("inviteId", 0));
            if (i == null) return refuse("NotAvailable", "NotAvailable");
            if (i.accepted) return refuse("Accepted", "Accepted");
            return ok(s.inviteJson(i));
        });
        route("POST", "invites/accept", true, r -> {
            Invite i = s.invites.get(r.qi("inviteId", 0));
            if (i == null) return refuse("NotAvailable", "NotAvailable");
            if (i.accepted) return refuse("Accepted", "Accepted");
            Branch b = branch(i.branchId);
            i.accepted = true;
            addToBranch(b, r.userId, i.branchRoleId);
            for (Map.Entry<Integer, Integer> e : i.workspaceRoles.entrySet()) {
                Workspace w = s.workspaces.get(e.getKey());
                if (w != null && w.branchId == b.id) addToWorkspace(w, r.userId, e.getValue());
            }
            User u = me(r);
            if (u.email == null) u.email = i.email;
            if (i.email.equalsIgnoreCase(u.email)) u.emailConfirmed = true;
            emit(s.managers(b.id), "acceptedBranchInvite", obj("branchInviteId", i.id, "branchId", b.id, "userId", r.userId));
            return ok(obj("branchId", b.id, "branchInviteId", i.id));
        });

        // ---------------------------------------------------------- workspaces
        route("GET", "workspaces/list", true, r -> {
            // userId names whose workspaces to list; the app also sends its search text there, so
            // a value that is no user id is taken as the search. Without a user, managers see every
            // workspace of the hive and others their own.
            String uq = r.q("userId");
            User target = uq == null ? null : s.users.get(uq);
            String search = r.q("search");
            if (target == null && uq != null && search == null) search = uq;
            Integer branchId = r.q("branchId") == null ? null : r.qi("branchId", 0);
            boolean all = target == null && branchId != null && s.isManager(branchId, r.userId);
            return ok(workspaceList(r, branchId, target == null ? r.userId : target.id, search, all));
        });
        route("GET", "workspaces/currentuser/list", true, r -> {
            Integer branchId = r.q("branchId") == null ? null : r.qi("branchId", 0);
            return ok(workspaceList(r, branchId, r.userId, r.q("search"), false));
        });
        route("GET", "workspaces/get", true, r -> {
            Workspace w = workspace(r.qi("workspaceId", 0));
            memberBranch(r, w.branchId);
            return ok(s.workspaceJson(w, r.userId));
        });
        route("GET", "workspaces/getbychatid", true, r -> {
            Workspace w = workspaceByChat(r.qi("chatId", 0));
            if (w == null || !s.branches.get(w.branchId).roles.containsKey(r.userId)) return ok();
            return ok(s.workspaceJson(w, r.userId));
        });
        route("POST", "workspaces/list/ids", true, r -> {
            JsonArray out = new JsonArray();
            for (int id : ints(r.obj(), "workspaceIds", "ids")) {
                Workspace w = s.workspaces.get(id);
                if (w != null && s.branches.get(w.branchId).roles.containsKey(r.userId)) out.add(s.workspaceJson(w, r.userId));
            }
            return ok(out);
        });
        route("POST", "workspaces/create", true, r -> {
            JsonObject b = r.obj();
            Branch br = memberBranch(r, intOf(b, 0, "branchId"));
            String name = str(b, "name");
            if (name == null || name.trim().isEmpty()) return refuse("invalid_name", "Workspace name is required");
            Workspace w = createWorkspace(br.id, name.trim(), str(b, "initials"), imageFrom(b, null), false, userRoles(b), r.userId);
            return ok(s.workspaceJson(w, r.userId));
        });
        route("POST", "workspaces/update", true, r -> {
            JsonObject b = r.obj();
            Workspace w = workspace(intOf(b, 0, "workspaceId"));
            if (w.members.getOrDefault(r.userId, 0) != State.WS_ADMIN && !s.isManager(w.branchId, r.userId)) throw forbidden();
            if (str(b, "name") != null && !str(b, "name").trim().isEmpty()) w.name = str(b, "name").trim();
            if (str(b, "initials") != null) w.initials = str(b, "initials");
            w.imageUrl = imageFrom(b, w.imageUrl);
            for (String u : w.members.keySet()) emit(Collections.singleton(u), "updateWorkspace", s.workspaceJson(w, u), r.userId);
            return ok(s.workspaceJson(w, r.userId));
        });
        route("POST", "workspaces/delete", true, r -> {
            Workspace w = workspace(r.qi("workspaceId", 0));
            if (w.emergency) return refuse("emergency_workspace", "The Emergency workspace cannot be deleted");
            if (w.members.getOrDefault(r.userId, 0) != State.WS_ADMIN && !s.isManager(w.branchId, r.userId)) throw forbidden();
            Set<String> audience = new LinkedHashSet<>(w.members.keySet());
            s.workspaces.remove(w.id);
            Chat c = s.chats.remove(w.chatId);
            if (c != null) for (Message m : c.messages) s.messages.remove(m.id);
            Branch br = s.branches.get(w.branchId);
            for (List<Integer> favs : br.favorites.values()) favs.remove((Integer) w.chatId);
            for (Task t : s.tasks.values()) t.workspaceIds.remove((Integer) w.id);
            emit(audience, "deleteWorkspace", obj("workspaceId", w.id, "branchId", w.branchId, "chatId", w.chatId), r.userId);
            emit(audience, "removedFromChat", obj("chatId", w.chatId, "branchId", w.branchId));
            return ok();
        });
        route("GET", "workspaces/users", true, r -> {
            Workspace w = workspace(r.qi("workspaceId", 0));
            memberBranch(r, w.branchId);
            JsonArray out = new JsonArray();
            for (String id : w.members.keySet()) {
                User u = s.users.get(id);
                if (matches(r.q("search"), u.firstName, u.lastName, u.username, u.email)) out.add(s.contactJson(u, w.branchId, w.id));
            }
            return ok(out);
        });
        route("POST", "workspaces/roles/users/workspace/add/list", true, r -> {
            JsonObject b = r.obj();
            Workspace w = workspace(intOf(b, 0, "workspaceId"));
            if (!w.members.containsKey(r.userId) && !s.isManager(w.branchId, r.userId)) throw forbidden();
            for (Map.Entry<String, Integer> e : userRoles(b).entrySet()) addToWorkspace(w, e.getKey(), e.getValue());
            return ok();
        });
        route("POST", "workspaces/roles/user/workspaces", true, r -> {
            JsonObject b = r.obj();
            int branchId = intOf(b, 0, "branchId");
            String userId = str(b, "userId", "code");
            if (userId == null || !s.users.containsKey(userId)) userId = r.userId;
            if (!userId.equals(r.userId)) managedBranch(r, branchId);
            for (Map.Entry<Integer, Integer> e : workspaceRoles(b).entrySet()) {
                Workspace w = s.workspaces.get(e.getKey());
                if (w != null && w.branchId == branchId) addToWorkspace(w, userId, e.getValue());
            }
            return ok();
        });
        route("POST", "workspaces/leave", true, r -> {
            Workspace w = workspace(intOf(r.obj(), 0, "workspaceId"));
            if (!w.members.containsKey(r.userId)) return refuse("not_member", "Not a member of this workspace");
            if (w.members.get(r.userId) == State.WS_ADMIN && w.members.size() > 1) {
                int admins = 0;
                for (int role : w.members.values()) if (role == State.WS_ADMIN) admins++;
                if (admins == 1) return refuse("last_admin", "The last admin cannot leave the workspace");
            }
            removeFromWorkspace(w, r.userId);
            return ok();
        });
        route("POST", "workspaces/roles/remove/all", true, r -> {
            JsonObject b = r.obj();
            Workspace w = workspace(intOf(b, 0, "workspaceId"));
            String userId = str(b, "userId");
            if (!userId.equals(r.userId) && w.members.getOrDefault(r.userId, 0) != State.WS_ADMIN
                    && !s.isManager(w.branchId, r.userId)) throw forbidden();
            removeFromWorkspace(w, userId);
            return ok();
        });

        // ---------------------------------------------------------- chats
        route("GET", "chats/ids", true, r -> {
            List<Integer> ids = new ArrayList<>();
            for (Chat c : s.chats.values())
                if (s.canUseChat(c, r.userId) && !c.mutedUntil.containsKey(r.userId)) ids.add(c.id);
            return ok(ids);
        });
        route("GET", "chats/private/list", true, r -> {
            int branchId = r.qi("branchId", 0);
            List<Chat> list = new ArrayList<>();
            for (Chat c : s.chats.values()) {
                if (c.type != State.CHAT_PRIVATE || c.branchId != branchId || !c.users.contains(r.userId)) continue;
                if (c.messages.isEmpty() || c.hiddenFor.contains(r.userId)) continue;
                User p = s.users.get(s.partner(c, r.userId));
                if (p != null && matches(r.q("search"), p.firstName, p.lastName, p.username)) list.add(c);
            }
            list.sort(Comparator.comparing((Chat c) -> c.messages.get(c.messages.size() - 1).id).reversed());
            JsonArray out = new JsonArray();
            for (Chat c : page(list, r.qi("page", 1), r.qi("pageSize", 0))) out.add(s.chatItemJson(c, r.userId));
            return ok(out);
        });
        route("GET", "chats/private/chat", true, r -> {
            Chat c = chat(r.qi("chatId", 0));
            if (c.type != State.CHAT_PRIVATE || !c.users.contains(r.userId)) throw forbidden();
            return ok(s.chatItemJson(c, r.userId));
        });
        route("GET", "chats/private/get", true, r -> {
            Branch b = memberBranch(r, r.qi("branchId", 0));
            String other = r.q("userId");
            if (other == null || !b.roles.containsKey(other)) throw notFound("Member");
            return ok(s.chatItemJson(privateChatFor(b.id, r.userId, other), r.userId));
        });
        route("POST", "chats/private/delete", true, r -> {
            Chat c = chat(r.qi("chatId", 0));
            if (c.type != State.CHAT_PRIVATE || !c.users.contains(r.userId)) throw forbidden();
            c.hiddenFor.add(r.userId);
            c.seen.put(r.userId, c.messages.size());
            emit(Collections.singleton(r.userId), "deletePrivateChat", obj("chatId", c.id, "branchId", c.branchId));
            return ok();
        });
        route("POST", "chats/mute", true, r -> {
            JsonObject b = r.obj();
            Chat c = chat(intOf(b, 0, "chatId"));
            if (!s.canUseChat(c, r.userId)) throw forbidden();
            c.mutedUntil.put(r.userId, str(b, "time"));
            emit(Collections.singleton(r.userId), "updateUserChatMute", obj("chatId", c.id, "isMuted", true, "branchId", c.branchId));
            return ok();
        });
        route("POST", "chats/unmute", true, r -> {
            Chat c = chat(r.qi("chatId", 0));
            if (!s.canUseChat(c, r.userId)) throw forbidden();
            c.mutedUntil.remove(r.userId);
            emit(Collections.singleton(r.userId), "updateUserChatMute", obj("chatId", c.id, "isMuted", false, "branchId", c.branchId));
            return ok();
        });
        route("GET", "chat/message/get/all", true, r -> {
            Chat c = chat(r.qi("chatId", 0));
            if (!s.canUseChat(c, r.userId)) throw forbidden();
            return ok(before(c, r.q("previousId"), r.qi("count", 50)));
        });
        route("PUT", "chat/message/like", true, r -> {
            Message m = message(str(r.obj(), "chatMessageId", "messageId"));
            Chat c = chat(m.chatId);
            if (!s.canUseChat(c, r.userId)) throw forbidden();
            if (m.likes.containsKey(r.userId)) return ok();
            m.likes.put(r.userId, State.now(true));
            User u = me(r);
            emit(s.chatUsers(c), "likeMessage", obj("chatMessageId", String.valueOf(m.id), "userId", u.id,
                    "firstName", u.firstName, "lastName", u.lastName, "imageUrl", u.imageUrl, "chatId", c.id,
                    "chatType", c.type, "messageType", m.type, "branchId", c.branchId,
                    "showInAppNotification", !u.id.equals(m.userId), "messageOwnerId", m.userId,
                    "createdDate", m.likes.get(u.id)));
            return ok();
        });
        route("PUT", "chat/message/unlike", true, r -> {
            Message m = message(str(r.obj(), "chatMessageId", "messageId"));
            Chat c = chat(m.chatId);
            if (!s.canUseChat(c, r.userId)) throw forbidden();
            if (m.likes.remove(r.userId) != null)
                emit(s.chatUsers(c), "unlikeMessage", obj("chatMessageId", String.valueOf(m.id), "userId", r.userId,
                        "chatId", c.id, "branchId", c.branchId));
            return ok();
        });
        route("GET", "chat/message/getMessageLikers", true, r -> {
            Message m = message(r.q("chatMessageId"));
            if (!s.canUseChat(chat(m.chatId), r.userId)) throw forbidden();
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> e : m.likes.entrySet()) {
                User u = s.users.get(e.getKey());
                out.add(obj("chatMessageId", String.valueOf(m.id), "userId", u.id, "firstName", u.firstName,
                        "lastName", u.lastName, "imageUrl", u.imageUrl, "createdDate", e.getValue()));
            }
            return ok(out);
        });
        route("GET", "chat/message/comments/get", true, r -> {
            Message m = message(r.q("chatMessageId"));
            if (!s.canUseChat(chat(m.chatId), r.userId)) throw forbidden();
            JsonArray out = new JsonArray();
            for (Comment k : m.comments) out.add(commentJson(m, k));
            return ok(out);
        });
        route("POST", "chat/message/comments/add", true, r -> {
            JsonObject b = r.obj();
            Message m = message(str(b, "chatMessageId", "messageId"));
            Chat c = chat(m.chatId);
            if (!s.canUseChat(c, r.userId)) throw forbidden();
            String text = str(b, "comment", "text", "content");
            if (text == null || text.trim().isEmpty()) return refuse("empty_comment", "Comment is empty");
            Comment k = new Comment();
            k.userId = r.userId;
            k.text = text;
            k.createdDate = State.now(true);
            m.comments.add(k);
            emit(s.chatUsers(c), "commentMessage", commentJson(m, k));
            return ok(commentJson(m, k));
        });

        // ---------------------------------------------------------- favourites
        route("GET", "chats/favorites", true, r -> ok(favoritesJson(memberBranch(r, r.qi("branchId", 0)), r.userId)));
        route("PUT", "chats/favorites/set", true, r -> {
            Branch b = memberBranch(r, r.qi("branchId", 0));
            List<Integer> chatIds = new ArrayList<>();
            JsonElement j = r.json();
            if (j.isJsonArray()) for (JsonElement e : j.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject o = e.getAsJsonObject();
                Integer chatId = intOf(o, "chatId");
                String userId = str(o, "userId");
                if (chatId == null && userId != null && b.roles.containsKey(userId))
                    chatId = privateChatFor(b.id, r.userId, userId).id;
                if (chatId != null && s.canUseChat(s.chats.get(chatId), r.userId) && !chatIds.contains(chatId)) chatIds.add(chatId);
            }
            if (chatIds.size() > 10) return refuse("favorites.limit", "Favorites cannot be more than 10");
            b.favorites.put(r.userId, chatIds);
            return ok(favoritesJson(b, r.userId));
        });
        route("POST", "chats/favorites/add", true, r -> {
            Chat c = chat(intOf(r.obj(), 0, "chatId"));
            if (!s.canUseChat(c, r.userId)) throw forbidden();
            List<Integer> favs = s.branches.get(c.branchId).favorites.computeIfAbsent(r.userId, k -> new ArrayList<>());
            if (!favs.contains(c.id)) {
                if (favs.size() >= 10) return refuse("favorites.limit", "Favorites cannot be more than 10");
                favs.add(c.id);
            }
            return ok(favoriteJson(c, favs.indexOf(c.id)));
        });
        route("POST", "chats/favorites/remove", true, r -> {
            Chat c = chat(intOf(r.obj(), 0, "chatId"));
            s.branches.get(c.branchId).favorites.getOrDefault(r.userId, new ArrayList<>()).remove((Integer) c.id);
            return ok();
        });

        // ---------------------------------------------------------- badges
        route("GET", "badges", true, r -> ok(s.badgesJson(memberBranch(r, r.qi("branchId", 0)).id, r.userId)));
        route("GET", "badges/count", true, r -> {
            Branch b = memberBranch(r, r.qi("branchId", 0));
            return ok(obj("value", s.badgeTotal(b, r.userId)));
        });

        // ---------------------------------------------------------- tasks
        route("GET", "tasks/list", true, r -> {
            int branchId = r.qi("branchId", 0);
            memberBranch(r, branchId);
            List<String> userIds = r.qs("userIds");
            List<String> wsIds = r.qs("workspaceIds");
            String status = r.q("status");
            Boolean overdue = r.qb("overdue"), assigned = r.qb("assigned");
            List<Task> list = new ArrayList<>();
            for (Task t : s.tasks.values()) {
                if (t.branchId != branchId || !s.taskAudience(t).contains(r.userId)) continue;
                if (!userIds.isEmpty() && Collections.disjoint(userIds, t.assigneeIds)) continue;
                if (!wsIds.isEmpty()) {
                    boolean any = false;
                    for (int w : t.workspaceIds) if (wsIds.contains(String.valueOf(w))) any = true;
                    if (!any) continue;
                }
                if (status != null && !status.equals(String.valueOf(t.status))) continue;
                if (overdue != null && overdue != s.overdue(t)) continue;
                if (assigned != null && assigned == t.assigneeIds.isEmpty()) continue;
                list.add(t);
            }
            list.sort(Comparator.comparing((Task t) -> t.id).reversed());
            JsonArray out = new JsonArray();
            for (Task t : page(list, r.qi("page", 1), r.qi("pageSize", 0))) out.add(s.taskJson(t, r.userId));
            return ok(out);
        });
        route("GET", "tasks/get", true, r -> {
            Task t = task(r.qi("taskId", 0));
            if (!s.taskAudience(t).contains(r.userId)) throw forbidden();
            return ok(s.taskJson(t, r.userId));
        });
        route("POST", "tasks/add", true, r -> {
            JsonObject b = r.obj();
            Branch br = memberBranch(r, intOf(b, 0, "branchId"));
            String description = str(b, "description");
            if (description == null || description.trim().isEmpty()) return refuse("invalid_description", "Description is required");
            Task t = new Task();
            t.id = s.id();
            t.branchId = br.id;
            t.creatorId = r.userId;
            t.priority = 2;
            readTask(t, b);
            t.seenBy.add(r.userId);
            s.tasks.put(t.id, t);
            emitTask(t, "addTask", r.userId);
            return ok(s.taskJson(t, r.userId));
        });
        route("POST", "tasks/update", true, r -> {
            JsonObject b = r.obj();
            Task t = task(intOf(b, 0, "taskId"));
            if (!r.userId.equals(t.creatorId) && !s.isManager(t.branchId, r.userId)) throw forbidden();
            Set<String> before = s.taskAudience(t);
            readTask(t, b);
            t.seenBy.clear();
            t.seenBy.add(r.userId);
            before.removeAll(s.taskAudience(t));
            for (String u : before) emit(Collections.singleton(u), "deleteTask", obj("taskId", t.id, "branchId", t.branchId), r.userId);
            emitTask(t, "updateTask", r.userId);
            return ok(s.taskJson(t, r.userId));
        });
        route("POST", "tasks/delete", true, r -> {
            Task t = task(r.qi("taskId", 0));
            if (!r.userId.equals(t.creatorId) && !s.isManager(t.branchId, r.userId)) throw forbidden();
            emitTask(t, "deleteTask", r.userId);
            s.tasks.remove(t.id);
            for (User u : s.users.values()) if (u.checkedInTaskId == t.id) u.checkedInTaskId = 0;
            return ok();
        });
        route("POST", "tasks/setstatus", true, r -> {
            JsonObject b = r.obj();
            Task t = task(intOf(b, 0, "taskId"));
            if (!s.taskAudience(t).contains(r.userId)) throw forbidden();
            int status = intOf(b, State.TASK_OPEN, "status");
            if (status < 1 || status > 5) return refuse("invalid_status", "Unknown task status");
            t.status = status;
            emitTask(t, "updateTask", r.userId);
            return ok(s.taskJson(t, r.userId));
        });
        route("GET", "task/location/list", true, r -> {
            int branchId = r.qi("branchId", 0);
            memberBranch(r, branchId);
            JsonArray out = new JsonArray();
            for (Task t : s.tasks.values())
                if (t.branchId == branchId && t.location != null && t.status != State.TASK_COMPLETED
                        && s.taskAudience(t).contains(r.userId)) out.add(s.taskLocationInfoJson(t, r.userId));
            return ok(out);
        });
        route("POST", "task/location/checkin", true, r -> {
            Task t = task(intOf(r.obj(), 0, "taskId"));
            if (!s.taskAudience(t).contains(r.userId)) throw forbidden();
            if (t.location == null) return refuse("no_location", "The task has no location");
            User u = me(r);
            if (u.checkedInTaskId != 0 && u.checkedInTaskId != t.id)
                return refuse("already_checked_in", "Already checked in at another task");
            u.checkedInTaskId = t.id;
            emit(Collections.singleton(u.id), "updateTaskCheckInStatus", s.taskLocationInfoJson(t, u.id));
            return ok();
        });
        route("POST", "task/location/checkout", true, r -> {
            Task t = task(intOf(r.obj(), 0, "taskId"));
            User u = me(r);
            if (u.checkedInTaskId != t.id) return refuse("not_checked_in", "Not checked in at this task");
            checkOut(u);
            return ok();
        });

        // ---------------------------------------------------------- uploads
        route("POST", "upload/attachment", true, r -> {
            JsonObject b = r.obj();
            String data = str(b, "base64", "data", "file");
            if (data == null || data.isEmpty()) return refuse("empty_file", "Nothing to upload");
            try {
                return ok(obj("url", saveUpload(data, str(b, "contentType"))));
            } catch (IllegalArgumentException e) {
                return refuse("invalid_base64", "The file is not valid base64");
            }
        });

        // ---------------------------------------------------------- calls
        route("GET", "twilio/token", true, r -> ok(obj("token", State.randomToken(), "identity", r.userId)));
        Route callNotify = r -> {
            JsonObject b = r.obj();
            b.addProperty("userId", r.userId);
            b.addProperty("path", r.path);
            s.callNotifications.add(b);
            return ok();
        };
        route("POST", "twilio/call/conference/end/notify", true, callNotify);
        route("POST", "twilio/call/video/notify", true, callNotify);
        route("POST", "twilio/call/conference/notify", true, callNotify);
        route("POST", "call/private/add", true, r -> {
            JsonObject b = r.obj();
            String other = str(b, "receiverId");
            int branchId = intOf(b, 0, "branchId");
            Branch br = memberBranch(r, branchId);
            if (other == null || !br.roles.containsKey(other)) throw notFound("Member");
            Chat c = privateChatFor(branchId, r.userId, other);
            return ok(recordCall(r, c, b));
        });
        route("POST", "call/conference/add", true, r -> {
            JsonObject b = r.obj();
            Chat c = chat(intOf(b, 0, "chatId"));
            if (!s.canUseChat(c, r.userId)) throw forbidden();
            return ok(recordCall(r, c, b));
        });

        // ---------------------------------------------------------- notifications
        route("POST", "notifications/register", true, r -> {
            JsonObject b = r.obj();
            String device = str(b, "deviceId", "id");
            String token = str(b, "token", "handle");
            if (device == null || token == null) return refuse("invalid_registration", "deviceId and token are required");
            int type = intOf(b, 1, "notificationType");
            me(r).devices.computeIfAbsent(device, k -> new HashMap<>()).put(type, token);
            return ok(obj("deviceId", device, "notificationType", type, "registrationId", device + ":" + type));
        });
        route("POST", "notifications/delete", true, r -> {
            String device = str(r.obj(), "deviceId", "id");
            if (device != null) me(r).devices.remove(device);
            return ok();
        });

        // ---------------------------------------------------------- safety / location / panic
        route("POST", "safeties/user/setSafetyStatus", true, r -> {
            Integer type = intOf(r.obj(), "safetyTypeId");
            if (type == null || type < 1 || type > 3) return refuse("invalid_status", "Unknown safety status");
            me(r).safetyTypeId = type;
            return ok();
        });
        route("POST", "safeties/user/setSafetyLocation", true, r -> {
            me(r).safetyLocation = str(r.obj(), "location");
            return ok();
        });
        route("GET", "safeties/user/getCurrentUserSafetyStatus", true, r -> {
            User u = me(r);
            return ok(obj("statusId", u.safetyTypeId, "safetyTypeId", u.safetyTypeId, "location", u.safetyLocation,
                    "userId", u.id));
        });
        route("POST", "safeties/workspace/setSafetyStatus", true, r -> {
            JsonObject b = r.obj();
            Workspace w = workspace(intOf(b, 0, "workspaceId"));
            memberBranch(r, w.branchId);
            Integer type = intOf(b, "safetyTypeId");
            if (type == null || type < 1 || type > 3) return refuse("invalid_status", "Unknown safety status");
            w.safetyTypeId = type;
            return ok();
        });
        route("GET", "safeties/workspace/getBranchWorkspacesSafetyStatuses", true, r -> {
            Branch b = memberBranch(r, r.qi("branchId", 0));
            JsonArray out = new JsonArray();
            for (Workspace w : s.workspaces.values())
                if (w.branchId == b.id && w.members.containsKey(r.userId))
                    out.add(obj("workspaceId", w.id, "branchId", w.branchId, "statusId", w.safetyTypeId,
                            "safetyTypeId", w.safetyTypeId));
            return ok(out);
        });
        route("POST", "user/location/add", true, r -> {
            JsonObject b = r.obj();
            User u = me(r);
            try {
                u.latitude = field(b, "latitude", "lat").getAsDouble();
                u.longitude = field(b, "longitude", "lng", "lon").getAsDouble();
            } catch (Exception e) {
                return refuse("invalid_location", "latitude and longitude are required");
            }
            return ok();
        });
        Route panic = r -> {
            Branch b = memberBranch(r, intOf(r.obj(), 0, "branchId"));
            User u = me(r);
            Chat c = s.chats.get(s.workspaces.get(b.emergencyWorkspaceId).chatId);
            // The content is what the app reads back as UserLocationInfo (userLocation, taskLocation).
            Task checkedIn = s.tasks.get(u.checkedInTaskId);
            JsonObject content = obj("userId", u.id, "firstName", u.firstName, "lastName", u.lastName,
                    "branchId", b.id, "location", u.safetyLocation, "time", State.now(),
                    "userLocation", u.latitude == null ? null : obj("latitude", u.latitude, "longitude", u.longitude),
                    "taskLocation", checkedIn == null ? null : checkedIn.location);
            s.panicAlerts.add(content);
            postMessage(c, u.id, State.MSG_SOS, content.toString());
            return ok();
        };
        route("POST", "support/panic", true, panic);
    }

    // ================================================================== route helpers

    private MockResponse latestVersion(Req r) {
        String[] path = r.path.split("/");
        JsonObject v = latestVersion == null || !newer(latestVersion.get("version").getAsString(), path[5])
                ? null : latestVersion.deepCopy();
        if (v != null) v.addProperty("platform", path[3]);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", v == null ? JsonNull.INSTANCE : v);
        return json(o);
    }

    /** Whether version a is newer than b, numerically part by part ("3.10" is newer than "3.9.1"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(versionPart(x, i), versionPart(y, i));
            if (d != 0) return d > 0;
        }
        return false;
    }

    private static long versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private JsonObject settingsJson(User u) {
        return obj("dndType", u.dndType, "intercomOptimization", u.intercomOptimization);
    }

    private MockResponse branchUsers(Req r, Integer excludeWorkspace) {
        int branchId = r.qi("branchId", 0);
        Branch b = memberBranch(r, branchId);
        Workspace w = excludeWorkspace == null ? null : s.workspaces.get(excludeWorkspace);
        List<User> list = new ArrayList<>();
        for (String id : b.roles.keySet()) {
            User u = s.users.get(id);
            if (w != null && w.members.containsKey(id)) continue;
            if (matches(r.q("search"), u.firstName, u.lastName, u.username, u.email)) list.add(u);
        }
        list.sort(Comparator.comparing((User u) -> State.fullName(u).toLowerCase()));
        boolean all = Boolean.parseBoolean(r.q("allElements"));
        List<User> shown = all ? list : page(list, r.qi("page", 1), r.qi("pageSize", 0));
        JsonArray items = new JsonArray();
        for (User u : shown) items.add(s.contactJson(u, branchId, null));
        if (r.q("api-version") != null && !"1".equals(r.q("api-version"))) {
            JsonObject paged = obj("totalCount", list.size(), "page", r.qi("page", 1), "pageSize", r.qi("pageSize", 0));
            paged.add("itemsList", items);
            return ok(paged);
        }
        return ok(items);
    }

    private JsonArray workspaceList(Req r, Integer branchId, String userId, String search, boolean allOfBranch) {
        JsonArray out = new JsonArray();
        for (Workspace w : s.workspaces.values()) {
            Branch b = s.branches.get(w.branchId);
            if (branchId != null && w.branchId != branchId) continue;
            if (!b.roles.containsKey(r.userId)) continue;
            if (!allOfBranch && !w.members.containsKey(userId)) continue;
            if (matches(search, w.name, w.initials)) out.add(s.workspaceJson(w, r.userId));
        }
        return out;
    }

    private int roleFrom(JsonObject b) {
        Integer id = intOf(b, "branchRoleId", "roleId");
        if (id != null) return id;
        String name = String.valueOf(str(b, "roleName", "role", "name")).toLowerCase();
        switch (name) {
            case "owner": return State.OWNER;
            case "admin": return State.ADMIN;
            case "supervisor": return State.SUPERVISOR;
            default: return State.USER;
        }
    }

    private MockResponse replaceRole(Branch br, String userId, int role, String actor) {
        if (role < State.OWNER || role > State.SUPERVISOR) return refuse("invalid_role", "Unknown role");
        if ((role == State.OWNER || br.roles.get(userId) == State.OWNER) && s.role(br.id, actor) != State.OWNER)
            throw forbidden();
        if (br.roles.get(userId) == State.OWNER && role != State.OWNER) {
            int owners = 0;
            for (int x : br.roles.values()) if (x == State.OWNER) owners++;
            if (owners == 1) return refuse("last_owner", "The hive needs an owner");
        }
        br.roles.put(userId, role);
        // the app takes the event as a change of its own user's role
        emit(Collections.singleton(userId), "replacedBranchRole", s.branchRoleJson(br.id, userId, role));
        return ok();
    }

    private JoinRequest pendingRequest(int id) {
        JoinRequest jr = s.joinRequests.get(id);
        if (jr == null) throw notFound("Join request");
        if (jr.status != State.REQ_PENDING && jr.status != 3)
            throw new Refusal(refuse("request_closed", "The request is no longer pending"));
        return jr;
    }

    private JsonObject commentJson(Message m, Comment k) {
        Chat c = s.chats.get(m.chatId);
        User u = s.users.get(k.userId);
        return obj("chatMessageId", String.valueOf(m.id), "userId", u.id, "firstName", u.firstName,
                "lastName", u.lastName, "imageUrl", u.imageUrl, "chatId", m.chatId, "createdDate", k.createdDate,
                "comment", k.text, "chatType", c == null ? 0 : c.type, "messageType", m.type,
                "branchId", c == null ? 0 : c.branchId, "showInAppNotification", !k.userId.equals(m.userId),
                "messageOwnerId", m.userId);
    }

    private JsonObject favoriteJson(Chat c, int index) {
        Workspace w = c.type == State.CHAT_WORKSPACE ? s.workspaces.get(c.workspaceId) : null;
        return obj("chatId", c.id, "index", index, "type", c.type, "workspaceId", w == null ? null : w.id);
    }

    private JsonArray favoritesJson(Branch b, String userId) {
        JsonArray out = new JsonArray();
        List<Integer> favs = b.favorites.getOrDefault(userId, new ArrayList<>());
        favs.removeIf(id -> !s.canUseChat(s.chats.get(id), userId));
        for (int i = 0; i < favs.size(); i++) out.add(favoriteJson(s.chats.get(favs.get(i)), i));
        return out;
    }

    /** Stores a call record and posts it into the chat as a call-history message (type 8). */
    private JsonObject recordCall(Req r, Chat c, JsonObject b) {
        JsonObject rec = obj("callerId", r.userId, "receiverId", str(b, "receiverId"), "chatId", c.id,
                "callType", intOf(b, 1, "callType"), "callStatus", intOf(b, 0, "callStatus"),
                "startDateTime", str(b, "startDateTime") == null ? State.now(true) : str(b, "startDateTime"),
                "endDateTime", str(b, "endDateTime") == null ? State.now(true) : str(b, "endDateTime"));
        s.callRecords.add(rec);
        postMessage(c, r.userId, State.MSG_CALL, rec.toString());
        return rec;
    }
}

package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the scoring server, which can't be had here. It answers the calls of the app's
 * NetworkCalls over HTTP and JSON on a loopback port, from the seed data in stubs/seed.json, and
 * keeps what the app sends: check-ins, gear-check statuses and uploaded photos (served back under
 * /images/). Start it with: mvn -q test-compile exec:java -Dexec.mainClass=stubs.ScoringServer
 * -Dexec.classpathScope=test [-Dstub.port=8080] [-Dstub.seed=stubs/seed.json]
 */
public class ScoringServer {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private ScoringServer(int port, Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement rider : seed.getAsJsonArray("riders")) {
            JsonObject r = rider.getAsJsonObject();
            r.addProperty("CheckedIn", false);
            r.addProperty("HorseStatus", false);
            r.addProperty("GearCheckProblemID", 0);
            r.add("HorseImages", new JsonArray());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given loopback port (0: any free one) with the given seed file. */
    public static ScoringServer start(int port, Path seedFile) throws IOException {
        return new ScoringServer(port, seedFile);
    }

    public static void main(String[] args) throws IOException {
        ScoringServer s = start(Integer.getInteger("stub.port", 8080), Paths.get(System.getProperty("stub.seed", "stubs/seed.json")));
        System.out.println("Scoring server stand-in at " + s.baseUrl());
    }

    /** The address the app's AppConstants.BaseUrl is to hold, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("images/") && images.containsKey(path)) {
            send(exchange, 200, "image/jpeg", images.get(path));
            return;
        }
        JsonObject answer;
        switch (path) {
            case "Login":
                answer = login(json(body));
                break;
            case "Events":
                answer = events(intOf(query, "UserId"));
                break;
            case "Classes":
                int eventId = intOf(query, "EventId");
                answer = list(select("classes", c -> c.get("EventID").getAsInt() == eventId));
                break;
            case "Riders":
                answer = list(riders(intOf(query, "EventId"), intOf(query, "ClassId")));
                break;
            case "Problems":
                int problemsEventId = intOf(query, "EventId");
                answer = list(select("problems", p -> p.get("EventID").getAsInt() == problemsEventId));
                break;
            case "SubmitStatus":
                answer = submit(json(body), "HorseStatus", "GearCheckProblemID");
                break;
            case "SubmitCheckIn":
                JsonObject checkIn = json(body);
                checkIn.add("CheckedIn", checkIn.get("CheckIn"));
                answer = submit(checkIn, "CheckedIn");
                break;
            case "UploadImage":
                answer = upload(intOf(query, "CompId"), body);
                break;
            case "ForgotPassword":
                send(exchange, 200, "text/html; charset=utf-8",
                        "<html><body><h1>Forgot password</h1><p>Ask the show office to reset your steward password.</p></body></html>"
                                .getBytes(StandardCharsets.UTF_8));
                return;
            default:
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject login(JsonObject request) {
        JsonObject answer = new JsonObject();
        for (JsonElement element : select("users", u -> true)) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("UserName").getAsString().equals(request.get("UserName").getAsString())
                    && user.get("Password").getAsString().equals(request.get("Password").getAsString())) {
                JsonArray events = user.getAsJsonArray("Events");
                answer.addProperty("ErrorCode", 0);
                answer.addProperty("UserId", user.get("UserId").getAsInt());
                answer.addProperty("EventID", events.size() > 0 ? events.get(0).getAsInt() : 0);
                return answer;
            }
        }
        answer.addProperty("ErrorCode", 1);
        answer.addProperty("ErrorMessage", "Invalid username or password.");
        return answer;
    }

    private JsonObject events(int userId) {
        JsonArray assigned = new JsonArray();
        for (JsonElement user : select("users", u -> u.get("UserId").getAsInt() == userId)) {
            assigned = user.getAsJsonObject().getAsJsonArray("Events");
        }
        JsonArray ids = assigned;
        JsonArray events = select("events", e -> ids.contains(e.get("EventID")));
        JsonObject answer = list(events);
        if (events.size() == 0) {
            answer.addProperty("StatusCode", "400");
        }
        return answer;
    }

    /** ClassId 0 asks for every rider of the event. */
    private JsonArray riders(int eventId, int classId) {
        return select("riders", r -> r.get("EventID").getAsInt() == eventId
                && (classId == 0 || r.get("ClassID").getAsInt() == classId));
    }

    /** Copies the named fields of the request onto the rider with its CompID. */
    private JsonObject submit(JsonObject request, String... fields) {
        JsonObject answer = new JsonObject();
        JsonArray riders = select("riders", r -> r.get("CompID").getAsInt() == request.get("CompID").getAsInt());
        for (JsonElement rider : riders) {
            for (String field : fields) {
                rider.getAsJsonObject().add(field, request.get(field));
            }
        }
        answer.addProperty("StatusCode", riders.size() > 0 ? "200" : "400");
        return answer;
    }

    /** Keeps the JPEG in the zip and lists its address in the rider's HorseImages. */
    private JsonObject upload(int compId, byte[] zip) throws IOException {
        JsonObject answer = new JsonObject();
        JsonArray riders = select("riders", r -> r.get("CompID").getAsInt() == compId);
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            if (riders.size() == 0 || in.getNextEntry() == null) {
                answer.addProperty("errorCode", 400);
                return answer;
            }
            String name = "images/" + compId + "-" + (images.size() + 1) + ".jpg";
            images.put(name, in.readAllBytes());
            riders.get(0).getAsJsonObject().getAsJsonArray("HorseImages").add(baseUrl() + name);
        }
        answer.addProperty("errorCode", 200);
        return answer;
    }

    private JsonArray select(String table, Predicate<JsonObject> keep) {
        JsonArray result = new JsonArray();
        for (JsonElement row : seed.getAsJsonArray(table)) {
            if (keep.test(row.getAsJsonObject())) {
                result.add(row);
            }
        }
        return result;
    }

    private static JsonObject list(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("StatusCode", "200");
        answer.add("Data", data);
        return answer;
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static int intOf(Map<String, String> query, String name) {
        return Integer.parseInt(query.getOrDefault(name, "0"));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                result.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return result;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

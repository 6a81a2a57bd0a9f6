// Backend stand-in (the app's REST backend is a server that can't be had): a small HTTP server on 127.0.0.1 that
// serves the endpoints the app calls from in-memory data seeded by backend-data.json. Requests that carry an
// Authorization header must carry the token of the sign-in stand-in's local account.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /** The system property that CloudApiManager reads for the host of its base URLs. */
    public static final String HOST_PROPERTY = "daldetec.api.host";

    private final HttpServer server;
    private final String token;
    /** Reference data by "METHOD base/path", e.g. "GET apcit/utente-controlliPortale", served as it is. */
    private final Map<String, JsonElement> routes = new ConcurrentHashMap<>();
    /** Endpoints that read or change the user's data. */
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** The user's information requests, in order; each holds its detail under "detail". */
    private final JsonArray requests;
    private final JsonObject data;
    /** Requests being answered now. */
    private final AtomicInteger running = new AtomicInteger();

    interface Handler {
        /** The response body for the request body, or null for 404. */
        JsonElement handle(JsonObject request);
    }

    private BackendServer(int port) throws IOException {
        data = seed("/backend-data.json");
        token = data.getAsJsonObject("account").get("token").getAsString();
        for (Map.Entry<String, JsonElement> route : data.getAsJsonObject("routes").entrySet()) {
            routes.put(route.getKey(), route.getValue());
        }
        requests = data.getAsJsonArray("requests");
        handlers.put("GET apcit/me-dati", request -> data.get("profile"));
        handlers.put("PUT apcit/utente-dati", this::saveProfile);
        handlers.put("GET apcit/province-estraiProvinceByRegione", request -> wrap("provincia",
                data.getAsJsonObject("provinces").get(request.get("istatRegione").getAsString())));
        handlers.put("GET apcit/faq-getfaq", request -> wrap("faq", data.get("faq")));
        handlers.put("POST apcit/faq-ricerca", request -> wrap("faq", findFaq("", request.get("testo").getAsString())));
        handlers.put("POST apcit/faq-getfaqbyid", request -> wrap("faq", findFaq(request.get("sys_id").getAsString(), "")));
        handlers.put("GET apcit/richieste-richiesteutente", this::listRequests);
        handlers.put("POST apcit/richieste-dettagliorichiesta", request -> wrap("richiesta",
                findRequest("id", request.get("id").getAsString()).get("detail")));
        handlers.put("POST apcit/inailrisponde-updateCancel", this::cancelRequest);
        handlers.put("GET apcit/document-gedocumentpdf", this::documentPdf);
        new ChatBackend(data).register(handlers);
        new SediBackend(data).register(handlers);
        new TelleraBackend(data).register(handlers);
        new BookingBackend(data).register(handlers);
        new RehabBackend(data).register(handlers);
        new RispondeBackend(data).register(handlers);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", exchange -> {
            running.incrementAndGet();
            try {
                handle(exchange);
            } finally {
                running.decrementAndGet();
            }
        });
    }

    /** A seed data file from the class path, e.g. "/backend-data.json" or a part's "/backend/sedi.json". */
    static JsonObject seed(String resource) {
        return new Gson().fromJson(new InputStreamReader(
                BackendServer.class.getResourceAsStream(resource), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts the server on the given port (0: a free one) and points the app's base URLs at it. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        System.setProperty(HOST_PROPERTY, backend.baseUrl());
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Whether a request is being answered now. */
    public boolean busy() {
        return running.get() > 0;
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject response = new JsonObject();
        response.add(key, value == null ? new JsonArray() : value);
        return response;
    }

    /** Saves the fields sent over the stored profile. */
    private JsonElement saveProfile(JsonObject request) {
        JsonObject profile = data.getAsJsonObject("profile");
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            profile.add(field.getKey(), field.getValue());
        }
        JsonObject response = new JsonObject();
        response.addProperty("esito", "OK");
        return response;
    }

    /** FAQ with the given id (any, when empty) whose title or text holds the words (any, when empty). */
    private JsonArray findFaq(String id, String words) {
        JsonArray found = new JsonArray();
        String needle = words.toLowerCase(Locale.ROOT);
        for (JsonElement faq : data.getAsJsonArray("faq")) {
            JsonObject f = faq.getAsJsonObject();
            boolean idMatches = id.isEmpty() || id.equals(f.get("sys_id").getAsString());
            boolean wordsMatch = needle.isEmpty() || (f.get("titolo").getAsString() + " " + f.get("descrizione").getAsString())
                    .toLowerCase(Locale.ROOT).contains(needle);
            if (idMatches && wordsMatch) {
                found.add(f);
            }
        }
        return found;
    }

    private JsonObject findRequest(String key, String value) {
        for (JsonElement request : requests) {
            if (value.equals(request.getAsJsonObject().get(key).getAsString())) {
                return request.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no request " + value);
    }

    /** The user's requests, without their details. */
    private JsonElement listRequests(JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonElement r : requests) {
            JsonObject summary = r.getAsJsonObject().deepCopy();
            summary.remove("detail");
            list.add(summary);
        }
        return wrap("richieste", list);
    }

    /** Cancels the request with the given case number: its state becomes "Annullata". */
    private JsonElement cancelRequest(JsonObject request) {
        JsonObject found = findRequest("number", request.get("caseNumber").getAsString());
        found.addProperty("stato", "Annullata");
        found.getAsJsonObject("detail").addProperty("stato", "Annullata");
        JsonObject response = new JsonObject();
        response.addProperty("result", "ok");
        return response;
    }

    /** The document as a PDF, in base64, written from its identifiers. */
    private JsonElement documentPdf(JsonObject request) {
        StringBuilder text = new StringBuilder("<h1>Documento ").append(request.get("idPdf").getAsString()).append("</h1>");
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            text.append("<p>").append(field.getKey()).append(": ").append(field.getValue().getAsString()).append("</p>");
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try {
            e.f.a.d.a_2.C(text.toString(), pdf);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        JsonObject response = new JsonObject();
        response.addProperty("pdf", Base64.getEncoder().encodeToString(pdf.toByteArray()));
        response.addProperty("resultCode", "0");
        response.addProperty("resultMessage", "OK");
        return response;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String requestBody;
        try (InputStream body = exchange.getRequestBody()) {
            requestBody = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        }
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && !authorization.equals("Bearer " + token)) {
            send(exchange, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        String key = exchange.getRequestMethod() + " " + path;
        String handlerKey = key;
        if (!handlers.containsKey(key)) {
            // Path parameters: the longest registered prefix ending in "/" takes the rest as request property "path".
            for (String prefix : handlers.keySet()) {
                if (prefix.endsWith("/") && key.startsWith(prefix) && key.length() > prefix.length()
                        && (handlerKey.equals(key) || prefix.length() > handlerKey.length())) {
                    handlerKey = prefix;
                }
            }
        }
        JsonElement response;
        if (handlers.containsKey(handlerKey)) {
            JsonObject request = requestBody.isEmpty() ? new JsonObject() : new Gson().fromJson(requestBody, JsonObject.class);
            String query = exchange.getRequestURI().getQuery();
            for (String parameter : query == null ? new String[0] : query.split("&")) {
                String[] pair = parameter.split("=", 2);
                request.addProperty(pair[0], pair.length > 1 ? pair[1] : "");
            }
            if (!handlerKey.equals(key)) {
                request.addProperty("path", key.substring(handlerKey.length()));
            }
            try {
                response = handlers.get(handlerKey).handle(request);
            } catch (RuntimeException badRequest) {
                send(exchange, 400, "{\"error\":\"bad request\"}");
                return;
            }
        } else {
            response = routes.get(key);
        }
        if (response == null) {
            send(exchange, 404, "{\"error\":\"not found\"}");
        } else {
            send(exchange, 200, response.toString());
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

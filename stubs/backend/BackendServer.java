// Backend stand-in (the app's REST backend is a server that can't be had): a small HTTP server on 127.0.0.1 that
// serves the endpoints the app calls from in-memory data seeded by backend-data.json. Requests that carry an
// Authorization header must carry the token of the sign-in stand-in's local account, and those for the user's own data
// must carry one. A handler gets the request's JSON body, or the parts of a multipart body, with the query parameters.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
    /**
     * The information requests, the latest first; each holds its detail under "detail" and, when a guest or the user
     * sent it, the fiscal code it was sent for under "codiceFiscale".
     */
    private final JsonArray requests;
    private final JsonObject data;
    /** Requests being answered now. */
    private final AtomicInteger running = new AtomicInteger();
    /**
     * The endpoints (method and path) that read or change the signed-in user's own data: a request without an
     * Authorization header gets 401. The rest (reference data, offices, FAQ, a guest's information request, the
     * rehabilitation contents) answer a guest too, and so does the list of appointments, which the signed-in home asks
     * for before the sign-in has handed out the appointments' token.
     */
    private static final Pattern USER_DATA = Pattern.compile(String.join("|",
            "GET apcit/(me-dati|anagrafica-anagraficautente|utente-controlliPortale|userrole-userrole)", "PUT apcit/utente-dati",
            "GET apcit/richieste-richiesteutente", "POST apcit/(richieste-dettagliorichiesta|inailrisponde-(updateCancel|addcomment))",
            "GET apcit/(document-gedocumentpdf|pratiche-.*|provvedimenti-.*|pagamenti-.*|cu-.*)",
            "GET apcit/tellera-getReservations", "POST apcit/tellera-addreservation", "PATCH apcit/tellera-patchreservation/.*",
            "DELETE apcit/telleRa-deleteReservation/.*",
            "POST dwpsd/functions/dwpsd-pr-we-(fnc003|fnc004|fnc005|fnc006|fnc010)-.*",
            "POST dwpsd/functions/dwpsd-pr-we-fnc007-getRichieste/app/getRichiesta",
            "GET apcit/apamp-favorites", "PUT apcit/apamp-(favoritesAndHistory|assetsNote|acknowledgment)", "POST appcb/.*"));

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
        handlers.put("GET apcit/anagrafica-anagraficautente", this::registry);
        handlers.put("GET apcit/utente-controlliPortale", request -> data.get("portalChecks"));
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
        new PraticheBackend(data).register(handlers);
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

    /** The seeded data it serves from, as it stands now: a test may change it, e.g. a reference route. */
    public JsonObject data() {
        return data;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject response = new JsonObject();
        response.add(key, value == null ? new JsonArray() : value);
        return response;
    }

    /** The fiscal code of the signed-in account. */
    static String fiscalCode(JsonObject data) {
        return data.getAsJsonObject("account").getAsJsonObject("claims").get("sub").getAsString();
    }

    /**
     * Saves the fields sent over the stored profile: the first-access data is then saved. A birth date sent as the
     * forms write it (dd/MM/yyyy) is kept as the profile gives it back (yyyy-MM-ddT00:00:00).
     */
    private JsonElement saveProfile(JsonObject request) {
        JsonObject profile = data.getAsJsonObject("profile");
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            profile.add(field.getKey(), field.getValue());
        }
        String birth = profile.get("dataNascita").getAsString();
        if (birth.matches("\\d{2}/\\d{2}/\\d{4}")) {
            profile.addProperty("dataNascita", birth.substring(6) + "-" + birth.substring(3, 5) + "-" + birth.substring(0, 2) + "T00:00:00");
        }
        data.getAsJsonObject("portalChecks").addProperty("attivo", true);
        data.getAsJsonObject("portalChecks").addProperty("completo", true);
        JsonObject response = new JsonObject();
        response.addProperty("esito", "OK");
        return response;
    }

    /** The user's registry, as the profile screen shows it, from the stored profile. */
    private JsonElement registry(JsonObject request) {
        JsonObject profile = data.getAsJsonObject("profile");
        String birth = profile.get("dataNascita").getAsString();
        if (birth.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            birth = birth.substring(8, 10) + "/" + birth.substring(5, 7) + "/" + birth.substring(0, 4);
        }
        JsonObject registry = new JsonObject();
        registry.add("nome", profile.get("nome"));
        registry.add("cognome", profile.get("cognome"));
        registry.add("email", profile.get("email"));
        registry.addProperty("username", fiscalCode(data));
        registry.add("recapitoTelefonico", profile.get("telefono"));
        registry.addProperty("indirizzoResidenza", profile.get("toponimo").getAsString() + " "
                + profile.get("indirizzoResidenza").getAsString() + " " + profile.get("numeroCivicoResidenza").getAsString()
                + ", " + profile.get("capResidenza").getAsString() + " " + profile.get("comuneResidenza").getAsString()
                + " (" + profile.get("provinciaResidenza").getAsString() + ")");
        registry.addProperty("dataNascita", birth);
        registry.add("comuneNascita", profile.get("comuneNascita"));
        return wrap("anagrafica", registry);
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

    /** The user's requests (those sent for the account's fiscal code), without their details. */
    private JsonElement listRequests(JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonElement r : requests) {
            JsonObject summary = r.getAsJsonObject().deepCopy();
            if (summary.has("codiceFiscale") && !fiscalCode(data).equalsIgnoreCase(summary.get("codiceFiscale").getAsString())) {
                continue;
            }
            summary.remove("detail");
            summary.remove("codiceFiscale");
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
        byte[] requestBody;
        try (InputStream body = exchange.getRequestBody()) {
            requestBody = body.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && !authorization.equals("Bearer " + token)) {
            send(exchange, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        String key = exchange.getRequestMethod() + " " + path;
        if (authorization == null && USER_DATA.matcher(key).matches()) {
            send(exchange, 401, "{\"error\":\"sign-in required\"}");
            return;
        }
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
            try {
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                JsonObject request = contentType != null && contentType.startsWith("multipart/") ? parts(contentType, requestBody)
                        : requestBody.length == 0 ? new JsonObject()
                        : new Gson().fromJson(new String(requestBody, StandardCharsets.UTF_8), JsonObject.class);
                String query = exchange.getRequestURI().getQuery();
                for (String parameter : query == null ? new String[0] : query.split("&")) {
                    String[] pair = parameter.split("=", 2);
                    request.addProperty(pair[0], pair.length > 1 ? pair[1] : "");
                }
                if (!handlerKey.equals(key)) {
                    request.addProperty("path", key.substring(handlerKey.length()));
                }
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

    /**
     * The parts of a multipart body by name: a text part as its text, a file part as {"fileName", "size"} (its file
     * name and its size in bytes).
     */
    private static JsonObject parts(String contentType, byte[] body) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!boundary.find()) {
            throw new IllegalArgumentException("no boundary in " + contentType);
        }
        JsonObject parts = new JsonObject();
        // one char per byte, so that lengths are the parts' sizes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (!part.startsWith("\r\n") || headersEnd < 0) {
                continue; // the preamble and the closing "--"
            }
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4, part.length() - 2);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                throw new IllegalArgumentException("a part without a name");
            }
            if (fileName.find()) {
                JsonObject file = new JsonObject();
                file.addProperty("fileName", fileName.group(1));
                file.addProperty("size", content.length());
                parts.add(name.group(1), file);
            } else {
                parts.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return parts;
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

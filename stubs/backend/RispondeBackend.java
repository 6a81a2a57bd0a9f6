// Part of the backend stand-in: the information requests (risponde) endpoints. Categories, subcategories, objects and
// their extra fields are seeded from risponde.json. A request sent (signed in or as a guest) joins the requests of
// backend-data.json under the fiscal code it was sent for, as new, with its detail built from the fields sent; an
// attachment joins the attachments of the request it names, a comment the notes of its detail.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

final class RispondeBackend {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss", Locale.ROOT);

    private final JsonObject data;
    private final JsonObject seed;
    /** The requests of backend-data.json, the latest first. */
    private final JsonArray requests;

    RispondeBackend(JsonObject data) {
        this.data = data;
        seed = BackendServer.seed("/backend/risponde.json");
        requests = data.getAsJsonArray("requests");
    }

    void register(Map<String, BackendServer.Handler> handlers) {
        String get = "GET apcit/inailrisponde-";
        String post = "POST apcit/inailrisponde-";
        handlers.put(get + "categorie", request -> result(choices(seed.getAsJsonArray("categorie"))));
        handlers.put(get + "sottocategorie", request -> {
            JsonObject category = find(seed.getAsJsonArray("categorie"), request.get("categoria").getAsString());
            return category == null ? null : result(choices(category.getAsJsonArray("sottocategorie")));
        });
        handlers.put(get + "oggetti", request -> {
            JsonObject subcategory = subcategory(request.get("sottocategoria").getAsString());
            return subcategory == null ? null : result(choices(subcategory.getAsJsonArray("oggetti")));
        });
        handlers.put(get + "campiaggiuntivi", request -> {
            JsonObject object = object(request.get("categoria").getAsString(), request.get("sottocategoria").getAsString(),
                    request.get("oggetto").getAsString());
            return object == null ? null : result(object.get("campiAggiuntivi"));
        });
        handlers.put(post + "inviosegnalazione", this::send);
        handlers.put(post + "invioallegato", this::attach);
        handlers.put(post + "addcomment", this::comment);
    }

    /** A new request, state New, with its detail from the fields sent; the answer lists its sys_id and number. */
    private synchronized JsonElement send(JsonObject request) {
        JsonObject category = find(seed.getAsJsonArray("categorie"), request.get("idCategoria").getAsString());
        JsonObject subcategory = category == null ? null
                : find(category.getAsJsonArray("sottocategorie"), request.get("idSottocategoria").getAsString());
        JsonObject object = subcategory == null ? null
                : find(subcategory.getAsJsonArray("oggetti"), request.get("idOggetto").getAsString());
        String messaggio = request.get("messaggio").getAsString();
        if (object == null || messaggio.isEmpty()) {
            throw new IllegalArgumentException("no such topic or no message");
        }
        int last = 0;
        for (JsonElement r : requests) {
            last = Math.max(last, Integer.parseInt(r.getAsJsonObject().get("number").getAsString().replaceAll("\\D", "")));
        }
        String number = String.format(Locale.ROOT, "CS%07d", last + 1);
        String now = LocalDateTime.now().format(DATE_TIME);
        String nome = request.get("nome").getAsString();
        String cognome = request.get("cognome").getAsString();
        String onBehalf = request.has("onBehalf") ? request.get("onBehalf").getAsString() : "me";
        String perContoDi = seed.getAsJsonObject("perContoDi").get(onBehalf).getAsString();
        if (!"me".equals(onBehalf) && request.has("onBehalfAggiuntivo")) {
            perContoDi += " " + request.get("onBehalfAggiuntivo").getAsString().toUpperCase(Locale.ROOT);
        }
        JsonObject note = seed.getAsJsonObject("sent").deepCopy();
        note.addProperty("date", now);
        note.addProperty("initials", initials(nome, cognome));
        note.addProperty("owner", nome + " " + cognome);
        JsonArray notes = new JsonArray();
        notes.add(note);

        JsonObject detail = new JsonObject();
        detail.add("allegati", new JsonArray());
        detail.add("campiAggiuntivi", request.has("campiAggiuntivi") ? request.get("campiAggiuntivi") : new JsonArray());
        detail.add("canale", seed.get("canale"));
        detail.add("categoria", category.get("label"));
        detail.addProperty("dataCreazione", now);
        detail.addProperty("messaggio", messaggio);
        detail.add("notes", notes);
        detail.addProperty("number", number);
        detail.add("oggetto", object.get("label"));
        detail.addProperty("perContoDi", perContoDi);
        detail.add("sottocategoria", subcategory.get("label"));
        detail.addProperty("u_state_reason", "");
        detail.addProperty("stato", "New");

        JsonObject created = new JsonObject();
        created.add("canale", seed.get("canale"));
        created.addProperty("dataCreazione", now);
        created.addProperty("dataUltimoAggiornamento", now);
        created.addProperty("id", "r" + (last + 1));
        created.addProperty("number", number);
        created.add("oggetto", object.get("label"));
        created.addProperty("stato", "New");
        created.addProperty("codiceFiscale", request.get("codiceFiscale").getAsString().trim());
        created.add("detail", detail);
        addFirst(requests, created);

        JsonObject sent = new JsonObject();
        sent.add("sys_id", created.get("id"));
        sent.addProperty("number", number);
        JsonArray result = new JsonArray();
        result.add(sent);
        return result(result);
    }

    /** Adds the file part "file" to the attachments of the request whose sys_id is table_sys_id. */
    private synchronized JsonElement attach(JsonObject request) {
        JsonObject found = request(request.get("table_sys_id").getAsString(), "id");
        JsonObject file = request.getAsJsonObject("file");
        JsonObject attachment = new JsonObject();
        attachment.add("nome_file", file.get("fileName"));
        attachment.addProperty("size", Math.max(1, Math.round(file.get("size").getAsLong() / 1000.0)) + " KB");
        found.getAsJsonObject("detail").getAsJsonArray("allegati").add(attachment);
        found.addProperty("dataUltimoAggiornamento", LocalDateTime.now().format(DATE_TIME));
        return result(attachment);
    }

    /** Adds the comment as the latest note of the request with that case number. */
    private synchronized JsonElement comment(JsonObject request) {
        JsonObject found = request(request.get("caseNumber").getAsString(), "number");
        JsonObject profile = data.getAsJsonObject("profile");
        String now = LocalDateTime.now().format(DATE_TIME);
        JsonObject note = seed.getAsJsonObject("comment").deepCopy();
        note.addProperty("date", now);
        note.addProperty("initials", initials(profile.get("nome").getAsString(), profile.get("cognome").getAsString()));
        note.addProperty("note", request.get("comment").getAsString());
        note.addProperty("owner", profile.get("nome").getAsString() + " " + profile.get("cognome").getAsString());
        addFirst(found.getAsJsonObject("detail").getAsJsonArray("notes"), note);
        found.addProperty("dataUltimoAggiornamento", now);
        return result(note);
    }

    private JsonObject request(String value, String key) {
        for (JsonElement r : requests) {
            if (value.equals(r.getAsJsonObject().get(key).getAsString())) {
                return r.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no request " + value);
    }

    private JsonObject subcategory(String value) {
        for (JsonElement category : seed.getAsJsonArray("categorie")) {
            JsonObject found = find(category.getAsJsonObject().getAsJsonArray("sottocategorie"), value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private JsonObject object(String category, String subcategory, String object) {
        JsonObject c = find(seed.getAsJsonArray("categorie"), category);
        JsonObject s = c == null ? null : find(c.getAsJsonArray("sottocategorie"), subcategory);
        return s == null ? null : find(s.getAsJsonArray("oggetti"), object);
    }

    /** The entry of the list with that value. */
    private static JsonObject find(JsonArray list, String value) {
        for (JsonElement entry : list) {
            if (value.equals(entry.getAsJsonObject().get("value").getAsString())) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /** The list's entries as the app's pickers read them: label and value. */
    private static JsonArray choices(JsonArray list) {
        JsonArray choices = new JsonArray();
        for (JsonElement entry : list) {
            JsonObject choice = new JsonObject();
            choice.add("label", entry.getAsJsonObject().get("label"));
            choice.add("value", entry.getAsJsonObject().get("value"));
            choices.add(choice);
        }
        return choices;
    }

    private static String initials(String nome, String cognome) {
        return ((nome.isEmpty() ? "" : nome.substring(0, 1)) + (cognome.isEmpty() ? "" : cognome.substring(0, 1))).toUpperCase(Locale.ROOT);
    }

    private static void addFirst(JsonArray list, JsonElement element) {
        list.add(element);
        for (int i = list.size() - 1; i > 0; i--) {
            list.set(i, list.get(i - 1));
        }
        list.set(0, element);
    }

    private static JsonObject result(JsonElement value) {
        JsonObject response = new JsonObject();
        response.add("result", value);
        return response;
    }
}

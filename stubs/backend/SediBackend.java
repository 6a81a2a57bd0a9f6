// Part of the backend stand-in: the offices endpoints. Offices are seeded from sedi.json; each serves the CAPs that
// start with one of its "competenza" prefixes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class SediBackend {
    /** Beyond this distance from every office a position has no office nearby. */
    private static final double NEARBY_KM = 100;

    private final JsonObject data;
    private final JsonArray sedi;

    SediBackend(JsonObject data) {
        this.data = data;
        sedi = BackendServer.seed("/backend/sedi.json").getAsJsonArray("sedi");
    }

    void register(Map<String, BackendServer.Handler> handlers) {
        handlers.put("POST apcit/sedi-getsedi", this::getSedi);
    }

    /** By CAP ({"cap"}), by position ({"lat","lon"}), or, with neither, every office (signed-in users). */
    private JsonElement getSedi(JsonObject request) {
        if (request.has("cap")) {
            String cap = request.get("cap").getAsString();
            if (!cap.matches("\\d{5}")) {
                throw new IllegalArgumentException("CAP non valido: " + cap);
            }
            JsonArray found = servingCap(cap);
            return found.size() == 0 ? null : response(cap, found);
        }
        if (request.has("lat") && request.has("lon")) {
            return nearest(request.get("lat").getAsDouble(), request.get("lon").getAsDouble());
        }
        JsonArray all = new JsonArray();
        for (JsonElement sede : sedi) {
            all.add(shown(sede.getAsJsonObject()));
        }
        return response(null, all);
    }

    /** The CAP of the nearest office, with the offices that serve it; nothing when no office is near. */
    private JsonElement nearest(double lat, double lon) {
        JsonObject nearest = null;
        double best = NEARBY_KM;
        for (JsonElement sede : sedi) {
            JsonObject indirizzo = sede.getAsJsonObject().getAsJsonObject("indirizzo");
            double km = distanceKm(lat, lon, indirizzo.get("latitudine").getAsDouble(), indirizzo.get("longitudine").getAsDouble());
            if (km <= best) {
                best = km;
                nearest = sede.getAsJsonObject();
            }
        }
        if (nearest == null) {
            return response(null, new JsonArray());
        }
        String cap = nearest.getAsJsonObject("indirizzo").get("cap").getAsString();
        return response(cap, servingCap(cap));
    }

    private JsonArray servingCap(String cap) {
        JsonArray found = new JsonArray();
        for (JsonElement sede : sedi) {
            for (JsonElement prefix : sede.getAsJsonObject().getAsJsonArray("competenza")) {
                if (cap.startsWith(prefix.getAsString())) {
                    found.add(shown(sede.getAsJsonObject()));
                    break;
                }
            }
        }
        return found;
    }

    /** The office as the app receives it, without the stand-in's own fields. */
    private static JsonObject shown(JsonObject sede) {
        JsonObject copy = sede.deepCopy();
        copy.remove("competenza");
        return copy;
    }

    private static JsonObject response(String cap, JsonArray found) {
        JsonObject response = new JsonObject();
        if (cap != null) {
            response.addProperty("cap", cap);
        }
        response.add("messages", new JsonArray());
        response.addProperty("resultCode", "0");
        response.addProperty("resultMessage", "OK");
        response.add("sedi", found);
        return response;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}

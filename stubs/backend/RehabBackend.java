// Part of the backend stand-in: the amputee rehabilitation endpoints (apamp-*). Categories, typologies and exercises
// (assets) are seeded from rehab.json; the user's acknowledgments, favourites, viewing history and notes are kept in
// memory, so what the app sends changes what it later reads. Asset video files are served by apamp-video.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RehabBackend {
    /** The viewing history keeps this many exercises, the latest first. */
    private static final int HISTORY_SIZE = 10;

    private final JsonObject data;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> typologies = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> assets = new LinkedHashMap<>();
    /** Property value id -> its property (name, filter type) and the value itself. */
    private final Map<Integer, JsonObject> propertyOfValue = new HashMap<>();
    private final Map<Integer, JsonObject> values = new HashMap<>();

    private final Set<Integer> acknowledged = new HashSet<>();
    /** Favourite asset ids, the latest added first. */
    private final LinkedList<Integer> favourites = new LinkedList<>();
    /** Seen asset ids, the latest seen first. */
    private final LinkedList<Integer> history = new LinkedList<>();
    private final Map<Integer, String> notes = new HashMap<>();

    RehabBackend(JsonObject data) {
        this.data = data;
        seed = BackendServer.seed("/backend/rehab.json");
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            categories.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
        }
        for (JsonElement t : seed.getAsJsonArray("typologies")) {
            typologies.put(t.getAsJsonObject().get("id").getAsInt(), t.getAsJsonObject());
        }
        for (JsonElement a : seed.getAsJsonArray("assets")) {
            assets.put(a.getAsJsonObject().get("id").getAsInt(), a.getAsJsonObject());
        }
        for (JsonElement p : seed.getAsJsonArray("properties")) {
            for (JsonElement v : p.getAsJsonObject().getAsJsonArray("valueList")) {
                int id = v.getAsJsonObject().get("id").getAsInt();
                propertyOfValue.put(id, p.getAsJsonObject());
                values.put(id, v.getAsJsonObject());
            }
        }
    }

    void register(Map<String, BackendServer.Handler> handlers) {
        String base = "apcit/";
        handlers.put("GET " + base + "apamp-dashboard", this::dashboard);
        handlers.put("GET " + base + "apamp-typologyList", this::typologyList);
        handlers.put("GET " + base + "apamp-typologyDetail", this::typologyDetail);
        handlers.put("GET " + base + "apamp-favorites", this::favouritesOfCategory);
        handlers.put("GET " + base + "apamp-assetsDetail", this::assetDetail);
        handlers.put("PUT " + base + "apamp-favoritesAndHistory", this::favouriteOrSeen);
        handlers.put("PUT " + base + "apamp-assetsNote", this::saveNote);
        handlers.put("PUT " + base + "apamp-acknowledgment", this::acknowledge);
        handlers.put("GET " + base + "apamp-video", this::video);
    }

    /** The categories (one macro category), the latest seen exercises and the latest favourites. */
    private JsonElement dashboard(JsonObject request) {
        JsonArray categoryList = new JsonArray();
        for (JsonObject category : categories.values()) {
            categoryList.add(category(category));
        }
        JsonObject macro = new JsonObject();
        macro.add("categoryList", categoryList);
        JsonArray macroCategoryList = new JsonArray();
        macroCategoryList.add(macro);
        JsonObject response = new JsonObject();
        response.add("lastFavourites", assetList(favourites));
        response.add("lastViews", assetList(history));
        response.add("macroCategoryList", macroCategoryList);
        return response;
    }

    /** A category with its typologies, each with its exercises. */
    private JsonElement typologyList(JsonObject request) {
        JsonObject category = categories.get(request.get("categoryId").getAsInt());
        if (category == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonObject typology : typologies.values()) {
            if (typology.get("categoryId").getAsInt() == category.get("id").getAsInt()) {
                JsonObject item = new JsonObject();
                item.add("id", typology.get("id"));
                item.add("name", typology.get("name"));
                item.add("categoryId", typology.get("categoryId"));
                item.add("order", typology.get("order"));
                item.add("assetList", assetList(assetIdsOf(typology.get("id").getAsInt(), new HashSet<>())));
                list.add(item);
            }
        }
        JsonObject response = new JsonObject();
        response.add("category", category(category));
        response.add("categoryTypologyList", list);
        return response;
    }

    /**
     * The exercises of a typology that match the filters (query parameters filter0, filter1... holding value ids): an
     * exercise matches when, for each property with chosen values, it has one of them. The typology's properties come
     * back with the chosen values marked.
     */
    private JsonElement typologyDetail(JsonObject request) {
        JsonObject typology = typologies.get(request.get("categoryTypologyId").getAsInt());
        if (typology == null) {
            return null;
        }
        Set<Integer> chosen = new HashSet<>();
        for (Map.Entry<String, JsonElement> parameter : request.entrySet()) {
            if (parameter.getKey().startsWith("filter")) {
                chosen.add(parameter.getValue().getAsInt());
            }
        }
        int typologyId = typology.get("id").getAsInt();
        JsonArray propertyList = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("properties")) {
            JsonObject property = p.getAsJsonObject();
            List<Integer> used = new ArrayList<>();
            for (JsonElement v : property.getAsJsonArray("valueList")) {
                int valueId = v.getAsJsonObject().get("id").getAsInt();
                if (!assetIdsOf(typologyId, Set.of(valueId)).isEmpty()) {
                    used.add(valueId);
                }
            }
            if (!used.isEmpty()) {
                propertyList.add(property(property, used, chosen));
            }
        }
        JsonObject response = new JsonObject();
        response.add("assetList", assetList(assetIdsOf(typologyId, chosen)));
        response.add("categoryId", typology.get("categoryId"));
        response.addProperty("categoryTypologyId", typologyId);
        response.add("name", typology.get("name"));
        response.add("propertyList", propertyList);
        response.addProperty("totalValuesSelectedAsFilterCount", chosen.size());
        response.add("type", typology.get("type"));
        response.add("typologyId", typology.get("typologyId"));
        return response;
    }

    /** The user's favourites in one category. */
    private JsonElement favouritesOfCategory(JsonObject request) {
        JsonObject category = categories.get(request.get("categoryId").getAsInt());
        if (category == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        for (int id : favourites) {
            if (categoryOf(assets.get(id)) == category) {
                ids.add(id);
            }
        }
        JsonObject response = new JsonObject();
        response.add("categoryId", category.get("id"));
        response.add("categoryName", category.get("name"));
        response.add("favourites", assetList(ids));
        return response;
    }

    /** One exercise with its description, the user's note and the other exercises of its typology. */
    private JsonElement assetDetail(JsonObject request) {
        JsonObject asset = asset(request);
        if (asset == null) {
            return null;
        }
        int id = asset.get("id").getAsInt();
        List<Integer> others = assetIdsOf(asset.get("categoryTypologyId").getAsInt(), new HashSet<>());
        others.remove(Integer.valueOf(id));
        JsonObject response = new JsonObject();
        response.add("categoryTypologyName", typologies.get(asset.get("categoryTypologyId").getAsInt()).get("name"));
        response.add("description", asset.get("description"));
        response.addProperty("notes", notes.getOrDefault(id, ""));
        response.add("preview", asset(id));
        response.add("privacyInformative", seed.get("privacyInformative"));
        response.add("recommended", assetList(others));
        return response;
    }

    /** FAVOURITES adds or removes a favourite ("favourites": true/false); SEEN puts the exercise first in the history. */
    private JsonElement favouriteOrSeen(JsonObject request) {
        JsonObject asset = asset(request);
        if (asset == null) {
            return null;
        }
        Integer id = asset.get("id").getAsInt();
        String operation = request.get("operationType").getAsString();
        if ("FAVOURITES".equals(operation)) {
            favourites.remove(id);
            if (request.get("favourites").getAsBoolean()) {
                favourites.addFirst(id);
            }
        } else if ("SEEN".equals(operation)) {
            history.remove(id);
            history.addFirst(id);
            while (history.size() > HISTORY_SIZE) {
                history.removeLast();
            }
        } else {
            throw new IllegalArgumentException("operationType " + operation);
        }
        return new JsonObject();
    }

    private JsonElement saveNote(JsonObject request) {
        JsonObject asset = asset(request);
        if (asset == null) {
            return null;
        }
        notes.put(asset.get("id").getAsInt(), request.has("note") ? request.get("note").getAsString() : "");
        return new JsonObject();
    }

    /** Records that the user has read a category's informative. */
    private JsonElement acknowledge(JsonObject request) {
        JsonObject category = categories.get(request.get("categoryId").getAsInt());
        if (category == null) {
            return null;
        }
        if (request.get("acknowledgment").getAsBoolean()) {
            acknowledged.add(category.get("id").getAsInt());
        } else {
            acknowledged.remove(category.get("id").getAsInt());
        }
        return new JsonObject();
    }

    /** The video file of an exercise (query parameter "file", e.g. "ponte-gluteo-3101.mp4"): a small stand-in file. */
    private JsonElement video(JsonObject request) {
        String file = request.get("file").getAsString();
        for (JsonObject asset : assets.values()) {
            if (file.equals(videoName(asset))) {
                JsonObject video = new JsonObject();
                video.add("title", asset.get("title"));
                video.addProperty("file", file);
                video.addProperty("durationSeconds", 60);
                return video;
            }
        }
        return null;
    }

    /** The asset named by the request's assetId, if it belongs to the request's categoryTypologyId. */
    private JsonObject asset(JsonObject request) {
        JsonObject asset = assets.get(request.get("assetId").getAsInt());
        if (asset == null || asset.get("categoryTypologyId").getAsInt() != request.get("categoryTypologyId").getAsInt()) {
            return null;
        }
        return asset;
    }

    /** Ids of the typology's assets, in order, that have, for each property with chosen values, one of them. */
    private List<Integer> assetIdsOf(int typologyId, Set<Integer> chosen) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject asset : assets.values()) {
            if (asset.get("categoryTypologyId").getAsInt() != typologyId) {
                continue;
            }
            Set<Integer> has = new HashSet<>();
            for (JsonElement v : asset.getAsJsonArray("values")) {
                has.add(v.getAsInt());
            }
            boolean matches = true;
            for (JsonElement p : seed.getAsJsonArray("properties")) {
                boolean propertyChosen = false;
                boolean propertyMatched = false;
                for (JsonElement v : p.getAsJsonObject().getAsJsonArray("valueList")) {
                    int valueId = v.getAsJsonObject().get("id").getAsInt();
                    if (chosen.contains(valueId)) {
                        propertyChosen = true;
                        propertyMatched |= has.contains(valueId);
                    }
                }
                matches &= !propertyChosen || propertyMatched;
            }
            if (matches) {
                ids.add(asset.get("id").getAsInt());
            }
        }
        return ids;
    }

    private JsonArray assetList(List<Integer> ids) {
        JsonArray list = new JsonArray();
        for (int id : ids) {
            list.add(asset(id));
        }
        return list;
    }

    /** An asset as the app reads it (AssetPreviewModel). */
    private JsonObject asset(int id) {
        JsonObject asset = assets.get(id);
        JsonObject typology = typologies.get(asset.get("categoryTypologyId").getAsInt());
        JsonObject category = categoryOf(asset);
        Map<JsonObject, List<Integer>> byProperty = new LinkedHashMap<>();
        for (JsonElement v : asset.getAsJsonArray("values")) {
            byProperty.computeIfAbsent(propertyOfValue.get(v.getAsInt()), p -> new ArrayList<>()).add(v.getAsInt());
        }
        JsonArray propertyList = new JsonArray();
        for (Map.Entry<JsonObject, List<Integer>> entry : byProperty.entrySet()) {
            propertyList.add(property(entry.getKey(), entry.getValue(), new HashSet<>()));
        }
        String host = System.getProperty(BackendServer.HOST_PROPERTY);
        JsonObject shown = new JsonObject();
        shown.addProperty("alternateId", "EX-" + id);
        shown.add("categoryId", category.get("id"));
        shown.add("categoryName", category.get("name"));
        shown.add("categoryTypologyId", typology.get("id"));
        shown.addProperty("favourite", favourites.contains(id));
        shown.addProperty("id", id);
        shown.add("order", asset.get("order"));
        shown.add("propertyList", propertyList);
        shown.add("title", asset.get("title"));
        shown.addProperty("urlDownload", host + "/api/apcit/apamp-video?file=" + videoName(asset));
        shown.addProperty("urlManifest", host + "/media/" + asset.get("title").getAsString() + ".ism/manifest");
        shown.addProperty("urlThumbnail", "");
        return shown;
    }

    /** A property (PropertyModel) with the given values, those chosen as filters marked. */
    private JsonObject property(JsonObject property, List<Integer> valueIds, Set<Integer> chosen) {
        JsonArray valueList = new JsonArray();
        int selected = 0;
        for (int valueId : valueIds) {
            JsonObject value = values.get(valueId).deepCopy();
            value.addProperty("selectedAsFilter", chosen.contains(valueId));
            selected += chosen.contains(valueId) ? 1 : 0;
            valueList.add(value);
        }
        JsonObject shown = new JsonObject();
        shown.add("filterType", property.get("filterType"));
        shown.add("name", property.get("name"));
        shown.add("nameId", property.get("nameId"));
        shown.add("order", property.get("order"));
        shown.add("valueList", valueList);
        shown.addProperty("valuesSelectedAsFilterCount", selected);
        return shown;
    }

    /** A category as the app reads it (CategoryModel), with the user's acknowledgment. */
    private JsonObject category(JsonObject category) {
        int id = category.get("id").getAsInt();
        boolean hasAFavourite = false;
        for (int favourite : favourites) {
            hasAFavourite |= categoryOf(assets.get(favourite)) == category;
        }
        JsonObject shown = category.deepCopy();
        shown.addProperty("acknowledgment", acknowledged.contains(id));
        shown.addProperty("hasAFavourite", hasAFavourite);
        return shown;
    }

    private JsonObject categoryOf(JsonObject asset) {
        return categories.get(typologies.get(asset.get("categoryTypologyId").getAsInt()).get("categoryId").getAsInt());
    }

    private static String videoName(JsonObject asset) {
        return asset.get("title").getAsString().toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9]+", "-")
                + "-" + asset.get("id").getAsInt() + ".mp4";
    }
}

// Part of the backend stand-in: the information requests (risponde) endpoints.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class RispondeBackend {
    private final JsonObject data;

    RispondeBackend(JsonObject data) {
        this.data = data;
    }

    void register(Map<String, BackendServer.Handler> handlers) {
    }
}

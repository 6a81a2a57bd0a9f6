package app.net.json;

import l.k0;

import o.h_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseBodyConverter<T> implements h_2<k0, T> {
    public JsonResponseBodyConverter() {
    }

    @Override
    public T a(k0 value) {
        // Text that is not a JSON object yields null instead of an exception, so callers must
        // null-check.
        JSONObject e = null;
        try {
            e = new JSONObject(value.h());
        } catch (JSONException ex) {
        }
        return (T) e;
    }
}

/*
 * Reads the whole response body as one string and parses it as a JSONObject.
 */
package app.net.json;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public JsonResponseBodyConverter() {
    }

    @Override
    public T convert(ResponseBody value) throws java.io.IOException {
        JSONObject e = null;
        try {
            e = new JSONObject(value.string());
        } catch (JSONException ex) {
        }
        return (T) e;
    }
}

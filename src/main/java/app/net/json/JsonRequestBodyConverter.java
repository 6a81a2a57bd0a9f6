/*
 * Turns any value into a request body by sending value.toString() as text with the
 * application/json media type and a UTF-8 charset. No serialization happens here, so the value's
 * toString must already produce the JSON text.
 */
package app.net.json;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE_JSON;

    static {
        MediaType.Companion companion = MediaType.Companion;
        String mediaTypeString = ("application/json; charset=" + "UTF-8");
        MEDIA_TYPE_JSON = MediaType.parse(mediaTypeString);
    }

    public JsonRequestBodyConverter() {
    }

    @Override
    public RequestBody convert(T value) {
        MediaType contentType = MEDIA_TYPE_JSON;
        // A null value throws NullPointerException on toString, before the not-null check runs.
        String content = value.toString();
        Intrinsics.checkNotNullParameter(content, "content");
        return RequestBody.create(content, contentType);
    }
}

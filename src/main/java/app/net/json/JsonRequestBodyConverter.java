package app.net.json;

import i.u.b.g_2;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import l.a0;
import l.h0;
import l.i0;

import o.h_2;

public final class JsonRequestBodyConverter<T> implements h_2<T, i0> {
    public static final a0 MEDIA_TYPE_JSON;

    static {
        a0.a_2 companion = a0.c;
        // Built once for all instances, so every request body is labelled "application/json;
        // charset=UTF-8".
        String mediaTypeString = ("application/json; charset=" + "UTF-8");
        MEDIA_TYPE_JSON = a0.a_2.b(mediaTypeString);
    }

    public JsonRequestBodyConverter() {
    }

    @Override
    public i0 a(T value) {
        a0 contentType = MEDIA_TYPE_JSON;
        // The body is value.toString(). A JSONObject therefore goes out as its JSON text, and any
        // other type sends whatever its toString returns.
        String content = value.toString();
        g_2.f(content, "content");
        g_2.f(content, "$this$toRequestBody");
        Charset c = i.z.a_2.a;
        if (contentType != null) {
            Pattern pattern = a0.a;
            Charset resolvedCharset = contentType.a(null);
            if (resolvedCharset == null) {
                a0.a_2 companion = a0.c;
                contentType = a0.a_2.b(contentType + "; charset=utf-8");
            } else {
                c = resolvedCharset;
            }
        }
        // Length is counted in encoded bytes, not chars. For example, "é" is one char but two
        // UTF-8 bytes.
        byte[] bytes = content.getBytes(c);
        g_2.b(bytes, "(this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        g_2.f(bytes, "$this$toRequestBody");
        l.o0.c_2.b(bytes.length, 0, length);
        return new h0(bytes, contentType, length, 0);
    }
}

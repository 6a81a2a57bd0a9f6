package app.net.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.main.core.net.ApiService;
import l.i0;
import l.k0;
import o.h_2;
import o.z;

/**
 * Convert Java objects to or from JSON
 */
public class JsonConverterFactory extends h_2.a_2 {
    @Override
    public h_2<?, i0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, z retrofit) {
        // Parameters annotated with ApiService.JsonPayload get JsonRequestBodyConverter, which
        // sends value.toString() as the body. Every other parameter gets a converter built from a
        // new Gson instance and an adapter for its declared type.
        for (Annotation annotation : parameterAnnotations) {
            if (annotation.annotationType() == ApiService.JsonPayload.class) {
                return new JsonRequestBodyConverter<>();
            }
        }
        Gson gson = new Gson();
        TypeAdapter adapter = gson.e(e.f.d.x.a_2.get(type));
        return new o.e0.a.a_2<>(gson, adapter);
    }

    @Override
    public h_2<k0, ?> b(Type type, Annotation[] annotations, z retrofit) {
        // Responses split the same way: JsonPayload yields a JSONObject, anything else a
        // Gson-backed converter.
        for (Annotation annotation : annotations) {
            if (annotation.annotationType() == ApiService.JsonPayload.class) {
                return new JsonResponseBodyConverter<>();
            }
        }
        Gson gson = new Gson();
        TypeAdapter adapter = gson.e(e.f.d.x.a_2.get(type));
        return new o.e0.a.b_2<>(gson, adapter);
    }
}

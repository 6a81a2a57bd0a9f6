package app.net.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.network.api.DaldetecApi;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Convert Java objects to or from JSON
 */
public class JsonConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Parameters annotated with DaldetecApi.JsonPayload get JsonRequestBodyConverter, which
        // sends value.toString() as the body. Every other parameter gets a converter built from a
        // new Gson instance and an adapter for its declared type.
        for (Annotation annotation : parameterAnnotations) {
            if (annotation.annotationType() == DaldetecApi.JsonPayload.class) {
                return new JsonRequestBodyConverter<>();
            }
        }
        Gson gson = new Gson();
        TypeAdapter adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return retrofit2.converter.gson.GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Responses split the same way: JsonPayload yields a JSONObject, anything else a
        // Gson-backed converter.
        for (Annotation annotation : annotations) {
            if (annotation.annotationType() == DaldetecApi.JsonPayload.class) {
                return new JsonResponseBodyConverter<>();
            }
        }
        Gson gson = new Gson();
        TypeAdapter adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return retrofit2.converter.gson.GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, retrofit);
    }
}

/*
 * Wraps one shared Gson whose JSON field names come from FieldKey annotations, falling back to the
 * Java field name. Instances only delegate to it.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import app.annotation.FieldKey;

/**
 * JSON through Gson, with each field named by its {@link FieldKey} where it has one.
 */
public final class JsonSerializer {

    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                FieldKey key = field.getAnnotation(FieldKey.class);
                // For example, a field userId annotated FieldKey("user_id") is read and written as
                // "user_id"; a field without the annotation keeps its own name.
                return key != null ? key.value() : field.getName();
            })
            .create();

    public String toJson(Object value) {
        return GSON.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}

/*
 * A hand-made ParameterizedType with raw type ItemsResponse and the given arguments, for JSON
 * readers that take a Type.
 */
package app.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The type ItemsResponse&lt;args&gt;, for reading a page of a list from JSON.
 */
public final class ParamList implements ParameterizedType {

    private final Type[] args;

    public ParamList(Type[] args) {
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // A copy, so callers cannot change this type's arguments.
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return ItemsResponse.class;
    }

    @Override
    public Type getOwnerType() {
        // Null owner, as ItemsResponse is a top-level class.
        return null;
    }
}

/*
 * A subclass such as new ValueHolder<List<String>>() {} stores List<String>; a raw direct subclass
 * fails the cast.
 */
package app.holder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures its subclass's type argument, for JSON that must be read back as that type.
 */
public abstract class ValueHolder<T> {

    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}

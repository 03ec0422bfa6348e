package app.holder;

import app.base.BaseEntity;

/**
 * StringContainer only fixes M to String and adds no field.
 */
public class Container<M> extends BaseEntity<M> {

    public static final class StringContainer extends Container<String> {

    }

}

package app.holder;

import app.base.BaseEntity;

/**
 * StringHolder fixes M to String and adds an int code field.
 */
public class Holder<M> extends BaseEntity<M> {

    public static final class StringHolder extends Holder<String> {

        public int code;

    }

}

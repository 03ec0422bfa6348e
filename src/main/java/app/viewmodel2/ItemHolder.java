/*
 * Generic BaseRecord subclass with a final String-typed variant.
 */
package app.viewmodel2;

import app.base.BaseRecord;

public class ItemHolder<M> extends BaseRecord<M> {

    public static final class StringItemHolder extends ItemHolder<String> {

    }

}

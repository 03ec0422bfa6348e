package app.model3;

import app.contract.Holder;
import app.priretia.model.AdTaskItem;

/**
 * Nested subclasses each fix the payload type D, so each record class carries exactly one data
 * type.
 */
public class TypedRecord<D> extends Holder<D> {
    public static final class ObjectRecordA extends TypedRecord<Object> {}

    public static final class ObjectRecordD extends TypedRecord<Object> {}

    public static final class ObjectRecordC extends TypedRecord<Object> {}

    public static final class CurrencyRecord extends TypedRecord<AdTaskItem> {}

    public static final class ObjectRecordB extends TypedRecord<Object> {}
}

/*
 * Nests five Holder subclasses under one generic base; four take Object as their payload type, so
 * only CurrencyRecord gives its holder a typed AdTaskItem value.
 */
package app.model3;

import app.contract.Holder;
import app.priretia.model.AdTaskItem;

public class TypedRecord<D> extends Holder<D> {
    public static final class CheckInRecord extends TypedRecord<Object> {}

    public static final class HomeHeaderRecord extends TypedRecord<Object> {}

    public static final class TaskListRecord extends TypedRecord<Object> {}

    public static final class CurrencyRecord extends TypedRecord<AdTaskItem> {}

    public static final class SignInInfoRecord extends TypedRecord<Object> {}
}

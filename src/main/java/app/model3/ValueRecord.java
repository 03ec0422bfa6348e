/*
 * Nests two BaseRecord subclasses: one with an untyped Object payload and one carrying a
 * TaskDetail.
 */
package app.model3;

import app.base.BaseRecord;
import app.priretia.model.TaskDetail;

public class ValueRecord<D> extends BaseRecord<D> {

    public static final class ObjectValueRecord extends ValueRecord<Object> {}

    public static final class CodeValueRecord extends ValueRecord<TaskDetail> {}
}

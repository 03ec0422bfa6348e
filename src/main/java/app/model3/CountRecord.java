/*
 * Nests two Holder subclasses under one generic base, both carrying an Integer.
 */
package app.model3;

import app.contract.Holder;

public class CountRecord<D> extends Holder<D> {
    public static final class EnrolRecord extends CountRecord<Integer> {}

    public static final class TaskDetailRecord extends CountRecord<Integer> {}
}

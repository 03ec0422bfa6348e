/*
 * Declares a base component whose subclasses must supply three handles: key manager, primitive and
 * parameters.
 */
package app.injection;

public abstract class AbstractPrimitiveSet extends BaseComponent {
    public abstract KeyManagerHandle getKeyManagerHandle();

    public abstract PrimitiveHandle getPrimitiveHandle();

    public abstract ParametersHandle getParametersHandle();
}

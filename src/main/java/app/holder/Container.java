/*
 * Generic subclass of app.contract.Holder, with a final String-typed variant.
 */
package app.holder;

import app.contract.Holder;

public class Container<M> extends Holder<M> {

    public static final class StringContainer extends Container<String> {

    }

}

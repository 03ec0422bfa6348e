/*
 * Generic subclass of app.contract.Holder, with a final String-typed variant.
 */
package app.holder;

import app.contract.Holder;

public class Collection<M> extends Holder<M> {

    public static final class StringCollection extends Collection<String> {

    }

}

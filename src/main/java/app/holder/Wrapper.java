/*
 * Subclass of app.contract.Holder whose String variant adds a public int count.
 */
package app.holder;

import app.contract.Holder;

public class Wrapper<M> extends Holder<M> {

    public static final class StringWrapper extends Wrapper<String> {

        public int count;

    }

}

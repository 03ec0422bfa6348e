/*
 * Same-named subclass of app.contract.Holder; its String variant adds a public int code.
 */
package app.holder;


public class Holder<M> extends app.contract.Holder<M> {

    public static final class StringHolder extends Holder<String> {

        public int code;

    }

}

/*
 * setValue and setError keep success in step with whether a value or an error message was set
 * last.
 */
package app.base;

import app.contract.Result;

/**
 * A result that says whether the work succeeded, with the server's message.
 */
public class BaseRecord<M> extends Result<M> {
    public boolean success;
    public String message;

    public void setValue(M value) {
        this.value = value;
        this.success = true;
    }

    public void setError(String message) {
        this.success = false;
        this.message = message;
    }
}

/*
 * Stores the overall result given at construction, plus per-command data and messages that
 * ApiRequest fills in through put; put is package-private, so only code in the network package can
 * call it.
 */
package network;

import android.util.SparseArray;

/**
 * The reply to a request: whether all its commands succeeded, the message, and each command's
 * data and message.
 */
public final class ApiResponse {

    private final boolean success;
    private final String message;
    private final SparseArray<Object> results = new SparseArray<>();
    private final SparseArray<String> messages = new SparseArray<>();
    /**
     * Stays -1 until the first put; later puts do not move it, so getData follows the first
     * command that ApiRequest read.
     */
    private int firstCommand = -1;

    public ApiResponse(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    void put(int cmd, Object result, String message) {
        if (firstCommand < 0) {
            firstCommand = cmd;
        }
        results.put(cmd, result);
        messages.put(cmd, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The data of the request's first command.
     */
    public Object getData() {
        return firstCommand < 0 ? null : results.get(firstCommand);
    }

    public boolean contains(int cmd) {
        // A command whose data decoded to null counts as absent, even if it has a message.
        return results.get(cmd) != null;
    }

    public Object getResult(int cmd) {
        return results.get(cmd);
    }

    public String getMessage(int cmd) {
        return messages.get(cmd);
    }
}

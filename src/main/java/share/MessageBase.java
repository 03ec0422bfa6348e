/*
 * Adds no behaviour of its own; subclasses supply the title and the failure message.
 */
package share;

import android.content.Context;

/**
 * Base of the handlers that share a message made of text and an image.
 */
public abstract class MessageBase extends ShareHandler {

    public MessageBase(Context context) {
        super(context);
    }
}

/*
 * Builds an AuthenticatedCipher from a composite key. Key managers turn the cipher half into a
 * CipherPrimitive and the MAC half into a MacPrimitive, and EncryptThenMac joins the two.
 */
package app.injection;

import java.security.GeneralSecurityException;
import java.util.Objects;

public final class KeyDeserializer extends PrimitiveFactory {
    @Override
    public final Object createPrimitive(Object obj) throws GeneralSecurityException {
        CompositeKey compositeKey = (CompositeKey) obj;
        CipherPrimitive cipherPrimitive = new CipherKeyManager().getPrimitive(compositeKey.getCipherKey(), CipherPrimitive.class);
        MacPrimitive macPrimitive = new MacKeyManager().getPrimitive(compositeKey.getMacKey(), MacPrimitive.class);
        // A MAC key without params is rejected with NullPointerException before anything is built.
        Objects.requireNonNull(compositeKey.getMacKey().getParams());
        return new EncryptThenMac(cipherPrimitive, macPrimitive);
    }

    public KeyDeserializer() {
        super(AuthenticatedCipher.class);
    }
}

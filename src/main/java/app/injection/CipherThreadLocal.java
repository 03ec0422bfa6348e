/*
 * Gives each thread its own Cipher for "AES/ECB/NOPADDING", since Cipher instances are not
 * thread-safe. A lookup failure surfaces as IllegalStateException on that thread's first get().
 */
package app.injection;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            if (false) {
                throw (GeneralSecurityException) null;
            }
            return (Cipher) CryptoEngineFactory.CIPHER.getInstance("AES/ECB/NOPADDING");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

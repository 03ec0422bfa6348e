/*
 * Holds the app's signing function and a replaceable static device-info source typed by ApiClient.
 */
package app.network;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.api.ApiClient;
import app.config.DeviceInfoProvider;

/**
 * Request signatures, and the source of the device params that go with each request.
 */
public final class SignUtils {

    public static ApiClient.DeviceInfoSource deviceInfoSource = new DeviceInfoProvider();

    /**
     * The MD5 of the text, as 32 lower-case hex digits.
     */
    public static String sign(String text) {
        try {
            // The text is hashed as its UTF-8 bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads them back; e.g. a digest starting
            // 0x0f would otherwise print 31 digits. Signum 1 keeps the number non-negative.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

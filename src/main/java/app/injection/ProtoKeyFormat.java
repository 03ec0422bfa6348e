/*
 * Manages keys for KeyFormatProto. parseFormat reads format bytes with an empty extension
 * registry, and createKey returns a SymmetricKeyProto with its version initialized and 32 fresh
 * random bytes, a 256-bit key, as the key value.
 */
package app.injection;

public final class ProtoKeyFormat extends KeyFormatManager {
    @Override
    public final void validateFormat(ProtoMessage format) {
        KeyFormatProto keyFormat = (KeyFormatProto) format;
    }

    public ProtoKeyFormat() {
        super(KeyFormatProto.class);
    }

    @Override
    public final ProtoMessage parseFormat(ByteSequence bytes) {
        return KeyFormatProto.parseFrom(bytes, ExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final Object createKey(ProtoMessage format) {
        KeyFormatProto keyFormat = (KeyFormatProto) format;
        GeneratedMessage.Builder builder = SymmetricKeyProto.newBuilder();
        // If the builder's message was already built, it is copied before being changed, so the
        // built message stays unmodified. The same guard comes before each setter.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        SymmetricKeyProto.initVersion((SymmetricKeyProto) builder.instance);
        byte[] keyBytes = SecureRandomBytes.generate(32);
        ByteSequence keyValue = ByteSequence.copyFrom(keyBytes, 0, keyBytes.length);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        SymmetricKeyProto.setKeyValue((SymmetricKeyProto) builder.instance, keyValue);
        return (SymmetricKeyProto) builder.build();
    }
}

/*
 * Message type whose behavior runs through handleOperation: an operation code selects creating an
 * instance or builder, schema info, the shared default, or the lazily built parser. A single
 * default instance is created and registered with GeneratedMessage when the class loads, and
 * parseFrom and the Builder both start from it.
 */
package app.injection;

public final class KeyProto extends GeneratedMessage<KeyProto, KeyProto.Builder> implements MessageMarker {
    private static final KeyProto DEFAULT_INSTANCE;
    private static volatile Parser<KeyProto> parser;

    public static final class Builder extends GeneratedMessage.Builder<KeyProto, KeyProto.Builder> {
        public Builder() {
            super(KeyProto.getDefaultInstance());
        }
    }

    static {
        KeyProto keyProto = new KeyProto();
        DEFAULT_INSTANCE = keyProto;
        GeneratedMessage.registerDefaultInstance(KeyProto.class, keyProto);
    }

    @Override
    public final Object handleOperation(int i, Object obj) {
        // The code i is one-based: ordinalMap[i - 1] picks the case, and unmapped slots hold 0 and
        // reach the default, which throws UnsupportedOperationException.
        switch (KeyProtoIndexMap.ordinalMap[i - 1]) {
            case 1:
                return new KeyProto();
            case 2:
                return new Builder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile field ensures that only one DefaultParser
                // is created and published to all threads.
                Parser result = parser;
                if (result == null) {
                    synchronized (KeyProto.class) {
                        result = parser;
                        if (result == null) {
                            result = new GeneratedMessage.DefaultParser<>();
                            parser = result;
                        }
                    }
                }
                return result;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parsing uses the registered default instance as its prototype.
     */
    public static KeyProto parseFrom(ByteSequence bytes, ExtensionRegistry extensionRegistry) {
        return GeneratedMessage.parseMessage(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }
}

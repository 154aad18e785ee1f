package sessions;

import serialization.TypeSerializer;

public final class SerializerProvider {
    /**
     * Always returns the one shared ConfigSerializer instance; no new serializer is built per
     * call.
     */
    public final TypeSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}

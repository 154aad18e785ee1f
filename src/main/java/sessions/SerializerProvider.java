/*
 * Gives DataStore the single ConfigSerializer instance; every call returns that object.
 */
package sessions;

import androidx.datastore.core.Serializer;

public final class SerializerProvider {
    public final Serializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}

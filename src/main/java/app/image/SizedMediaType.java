package app.image;

/**
 * Keeps a fixed length given at construction and adds no other state.
 */
public final class SizedMediaType extends coil.decode.ImageSource.Metadata {

    public final int length;

    public SizedMediaType(int length) {
        this.length = length;
    }

}

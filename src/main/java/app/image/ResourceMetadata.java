/*
 * Adds an int density to coil's image-source metadata type.
 */
package app.image;

/**
 * Keeps a fixed density given at construction and adds no other state.
 */
public final class ResourceMetadata extends coil.decode.ImageSource.Metadata {

    public final int density;

    public ResourceMetadata(int density) {
        this.density = density;
    }

}

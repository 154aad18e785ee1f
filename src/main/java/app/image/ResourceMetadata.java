package app.image;

/**
 * Keeps a fixed density given at construction and adds no other state.
 */
public final class ResourceMetadata extends s4.m_2 {

    public final int density;

    public ResourceMetadata(int density) {
        this.density = density;
    }

}

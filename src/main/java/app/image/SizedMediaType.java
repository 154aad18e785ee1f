package app.image;

/**
 * Keeps a fixed length given at construction and adds no other state.
 */
public final class SizedMediaType extends s4.m_2 {

    public final int length;

    public SizedMediaType(int length) {
        this.length = length;
    }

}

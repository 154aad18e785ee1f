/*
 * Abstract closeable supplier of image bytes as a buffered source, with optional coil metadata.
 */
package app.image;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

/**
 * Subclasses supply the content type, which may be null, and the source.
 */
public abstract class ImageSource implements Closeable {

    public abstract coil.decode.ImageSource.Metadata metadata();

    public abstract BufferedSource source() throws IOException;
}

package app.image;

import java.io.Closeable;

/**
 * Subclasses supply the content type, which may be null, and the source.
 */
public abstract class ResponseBody implements Closeable {

    public abstract s4.m_2 contentType();

    public abstract z4.l source();
}

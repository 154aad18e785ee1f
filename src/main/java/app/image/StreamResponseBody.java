package app.image;

import java.io.Closeable;

import z4.B_2;
import z4.E_2;

import app.core.ImageUtils;

/**
 * A {@link ResponseBody} that reads a path through the given file system and buffers it lazily.
 */
public final class StreamResponseBody extends ResponseBody {

    public final B_2 rawSource;

    public final z4.q_2 mediaType;

    public final String path;

    public final Closeable resource;

    public E_2 buffered;

    public boolean closed;

    public StreamResponseBody(B_2 source, z4.q_2 mediaType, String path, Closeable resource) {
        this.rawSource = source;
        this.mediaType = mediaType;
        this.path = path;
        this.resource = resource;
    }

    @Override
    public final s4.m_2 contentType() {
        return null;
    }

    /**
     * The buffered source is built once and reused on later calls. synchronized stops two threads
     * from wrapping rawSource twice. Once closed, this throws.
     */
    @Override
    public final synchronized z4.l source() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        } else {
            E_2 buffered = this.buffered;
            if (buffered != null) {
                return buffered;
            } else {
                z4.q_2 mediaType = this.mediaType;
                return (this.buffered = z4.b.c(mediaType.n(this.rawSource)));
            }
        }
    }

    @Override
    public final synchronized void close() {
        // Set first so that source() fails from here on. The buffered source and the resource are
        // each closed only if present.
        this.closed = true;
        E_2 buffered = this.buffered;
        if (buffered != null) {
            ImageUtils.closeQuietly(buffered);
        }

        Closeable resource = this.resource;
        if (resource != null) {
            ImageUtils.closeQuietly(resource);
        }
    }

}

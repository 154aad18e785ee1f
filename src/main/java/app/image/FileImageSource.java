/*
 * Serves image bytes from a file. source() opens and buffers the file on its first call and
 * returns that same buffer afterwards; close() marks the object closed and releases both the
 * buffer and the extra resource. Both methods lock on the instance, so a close cannot run in the
 * middle of an open.
 */
package app.image;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

import app.core.ImageUtils;

/**
 * A {@link ImageSource} that reads a path through the given file system and buffers it lazily.
 */
public final class FileImageSource extends ImageSource {

    public final Path file;

    public final FileSystem fileSystem;

    public final String path;

    /**
     * Closed together with the buffer; may be null.
     */
    public final Closeable resource;

    /**
     * Null until the first successful source() call.
     */
    public BufferedSource buffered;

    public boolean closed;

    public FileImageSource(Path file, FileSystem fileSystem, String path, Closeable resource) {
        this.file = file;
        this.fileSystem = fileSystem;
        this.path = path;
        this.resource = resource;
    }

    @Override
    public final coil.decode.ImageSource.Metadata metadata() {
        // No metadata is supplied for files.
        return null;
    }

    /**
     * The buffered source is built once and reused on later calls. synchronized stops two threads
     * from wrapping file twice. Once closed, this throws.
     */
    @Override
    public final synchronized BufferedSource source() throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        } else {
            BufferedSource buffered = this.buffered;
            if (buffered != null) {
                return buffered;
            } else {
                // If opening throws, buffered stays null and the next call tries again.
                return (this.buffered = Okio.buffer(this.fileSystem.source(this.file)));
            }
        }
    }

    @Override
    public final synchronized void close() {
        // Set first so that source() fails from here on. The buffered source and the resource are
        // each closed only if present.
        this.closed = true;
        BufferedSource buffered = this.buffered;
        if (buffered != null) {
            // Neither field is cleared, so a second close() closes them again.
            ImageUtils.closeQuietly(buffered);
        }

        Closeable resource = this.resource;
        if (resource != null) {
            ImageUtils.closeQuietly(resource);
        }
    }

}

/*
 * Forwards reads, skip and close to the wrapped stream. available() reports 0x40000000 until a
 * read returns -1, and 0 after that.
 */
package app.image;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream and reports a large {@link #available()} count until the wrapped stream
 * reaches its end.
 */
public final class BoundedInputStream extends InputStream {
    public final InputStream stream;
    /**
     * Starts at 2^30 (1073741824) and is never reduced by bytes read. Its only other value is 0.
     */
    public int remaining;

    public BoundedInputStream(InputStream stream) {
        this.stream = stream;
        this.remaining = 0x40000000;
    }


    @Override
    public final int available() {
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override
    public final long skip(long n) throws IOException {
        // Leaves remaining unchanged even if skipping reaches the end. Only a read returning -1
        // sets it to 0.
        return this.stream.skip(n);
    }

    @Override
    public final int read() throws IOException {
        int result = this.stream.read();
        if(result == -1) {
            this.remaining = 0;
        }
        return result;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int result = this.stream.read(b);
        if(result == -1) {
            this.remaining = 0;
        }
        return result;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int result = this.stream.read(b, off, len);
        if(result == -1) {
            this.remaining = 0;
        }
        return result;
    }

}

/*
 * Forwards reads to the wrapped source and keeps the last thrown exception for later inspection.
 */
package app.image;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Remembers the last exception thrown while reading before rethrowing it.
 */
public final class ErrorRecordingSource extends ForwardingSource {
    /**
     * Null until a read fails. Each later failure overwrites it.
     */
    public Exception lastError;

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            this.lastError = e;
            throw e;
        }
    }

    public ErrorRecordingSource(Source source) {
        super(source);
    }
}

package app.image;

import z4.K_2;

/**
 * Remembers the last exception thrown while reading before rethrowing it.
 */
public final class ErrorRecordingSource extends z4.s_2 {
    /**
     * Holds the most recent read failure. A later successful read does not clear it.
     */
    public Exception lastError;

    @Override
    public final long read(z4.j sink, long byteCount) {
        try {
            long bytes = super.read(sink, byteCount);
            return bytes;
        } catch (Exception e) {
            this.lastError = e;
            throw e;
        }
    }

    public ErrorRecordingSource(K_2 source) {
        super(source);
    }
}

package app.net;

import java.io.Closeable;
import java.io.IOException;

/**
 * Reads HTTP/2 frames from a connection and hands each one to a handler.
 */
public interface Http2Reader extends Closeable {
    /**
     * Reads the next frame; returns false at the end of the stream. With requireSettings the frame
     * must be the SETTINGS preface.
     */
    boolean readFrame(boolean requireSettings, Object handler) throws IOException;
}

/*
 * Declares the single callback an HTTP/2 connection's reader invokes when it stops.
 */
package app.net;

import java.io.IOException;

/**
 * Told when an HTTP/2 connection's reader stops: the connection and stream error codes, and the
 * failure if there was one.
 */
public interface Http2Listener {
    void onClose(int connectionCode, int streamCode, IOException cause);
}

/*
 * Base for a long-lived streaming connection: subclasses build the reader, move the backoff
 * window, report failures and retry, while shared fields hold the live connection, its reader, the
 * retry budget and two state flags. Static helpers classify status codes and turn an error body
 * into text.
 */
package remoteconfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * A long-lived connection to the realtime config backend, retried with backoff.
 */
public abstract class RealtimeConnection {
    /** Reads config-update messages from an open connection. */
    public interface StreamReader {
        void listen() throws IOException;
    }

    public final ConfigMetadata backoffMetadata;
    public HttpURLConnection connection;
    public StreamReader streamReader;
    public int retriesRemaining = 8;
    public boolean stopped;
    public boolean connecting;

    public RealtimeConnection(ConfigMetadata backoffMetadata) {
        this.backoffMetadata = backoffMetadata;
    }

    public abstract StreamReader createStreamReader(HttpURLConnection connection);

    public abstract void updateBackoff(Date now);

    public abstract void reportFailure(Exception error);

    public abstract void retryHttpConnection();

    /** Closes both streams, ignoring failures and absent streams. */
    public void closeStreams(InputStream inputStream, InputStream errorStream) {
        // Each stream is closed on its own, so a failure on the first still lets the second close.
        for (InputStream stream : new InputStream[] {inputStream, errorStream}) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Timeouts, throttling and gateway errors are worth retrying. */
    public static boolean isRetryableCode(int code) {
        // For example, 503 is retried while 500 and 404 are not; 408 and 429 are the only
        // retryable 4xx codes.
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    /** The whole error body as text; empty when there is none or it cannot be read. */
    public static String readErrorMessage(InputStream errorStream) {
        if (errorStream == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads up to 1024 bytes per call until -1 marks the end of the stream; the stream
            // itself is left open.
            for (int n; (n = errorStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only after the full read keeps a multi-byte UTF-8 character that is split
            // across two reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}

/*
 * Two final fields set once in the constructor; nothing here checks either one for null.
 */
package fetch;

import app.image.ImageSource;

/**
 * A fetched image ready for decoding: its body and its MIME type, which may be null.
 */
public final class SourceResult {
    public final ImageSource source;
    public final String mimeType;

    public SourceResult(ImageSource source, String mimeType) {
        this.source = source;
        this.mimeType = mimeType;
    }
}

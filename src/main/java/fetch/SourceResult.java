package fetch;

import app.image.ResponseBody;

/**
 * A fetched image ready for decoding: its body and its MIME type, which may be null.
 */
public final class SourceResult {
    public final ResponseBody source;
    public final String mimeType;

    public SourceResult(ResponseBody source, String mimeType) {
        this.source = source;
        this.mimeType = mimeType;
    }
}

/*
 * Derives a value from a received response on demand. invoke parses either the cache-control
 * directives or the media type from the response headers, chosen by kind, and parses again on
 * every call with nothing cached.
 */
package app.net;

public final class LazyResponseValue implements functions.ValueProvider {
    public final ReceivedResponse response;
    public final int kind;

    public LazyResponseValue(ReceivedResponse response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // Kind 0 parses the Cache-Control headers; any other kind reads the
        // Content-Type header instead.
        switch (kind) {
            case 0:
                return okhttp3.CacheControl.parse(response.headers);
            default:
                String contentType = response.headers.get("Content-Type");
                if (contentType != null) {
                    // MediaType.parse returns null for a malformed value, so a null result can
                    // mean a missing header or one that would not parse.
                    return okhttp3.MediaType.parse(contentType);
                }
                return null;
        }
    }
}

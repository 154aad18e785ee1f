/*
 * Immutable pair of a response's status code and OkHttp headers, both fixed at construction.
 */
package app.net;

import okhttp3.Headers;

/**
 * A received HTTP response as far as its lazily parsed values need it: the status code and headers.
 */
public final class ReceivedResponse {
    public final int code;
    public final Headers headers;

    public ReceivedResponse(int code, Headers headers) {
        this.code = code;
        this.headers = headers;
    }
}

/*
 * Immutable request data built on OkHttp's HttpUrl and Headers; all three fields are set once and
 * not checked for null.
 */
package http;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * An HTTP request: method, URL and headers.
 */
public final class HttpRequest {
    public final String method;
    public final HttpUrl url;
    public final Headers headers;

    public HttpRequest(String method, HttpUrl url, Headers headers) {
        this.method = method;
        this.url = url;
        this.headers = headers;
    }
}

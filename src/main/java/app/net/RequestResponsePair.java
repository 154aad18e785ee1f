package app.net;

import http.HttpRequest;

/**
 * Holds a request together with the response it produced; both fields are final.
 */
public final class RequestResponsePair {
    public final HttpRequest request;
    public final HttpResponse2 response;

    public RequestResponsePair(HttpRequest request, HttpResponse2 response) {
        this.request = request;
        this.response = response;
    }
}

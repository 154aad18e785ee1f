/*
 * Pairs an outgoing HTTP request with the response received for it; both are held in final fields
 * set once in the constructor.
 */
package app.net;

import http.HttpRequest;

public final class RequestResponsePair {
    public final HttpRequest request;
    public final ReceivedResponse response;

    public RequestResponsePair(HttpRequest request, ReceivedResponse response) {
        this.request = request;
        this.response = response;
    }
}

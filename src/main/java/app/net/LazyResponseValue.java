package app.net;

/**
 * One class serves two lazily computed response values; the int given to the constructor picks
 * which one invoke() computes.
 */
public final class LazyResponseValue implements functions.ValueProvider {
    public final HttpResponse2 response;
    public final int value;

    public LazyResponseValue(HttpResponse2 httpResponse22, int i) {
        this.value = i;
        this.response = httpResponse22;
    }

    @Override
    public final Object invoke() {
        int i = this.value;
        HttpResponse2 httpResponse22 = this.response;
        // Value 0 parses the Cache-Control headers; any other value reads the
        // Content-Type header instead.
        switch (i) {
            case 0:
                return okhttp3.CacheControl.parse(httpResponse22.headers);
            default:
                String contentType = httpResponse22.headers.get("Content-Type");
                if (contentType != null) {
                    return okhttp3.MediaType.parse(contentType);
                }
                // A response without a Content-Type header yields null rather than a parsed type.
                return null;
        }
    }
}

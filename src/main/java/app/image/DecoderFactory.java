/*
 * Declares how a decoding action is built from a source result, options and loader.
 */
package app.image;

import request.Options;
import fetch.SourceResult;

/**
 * Creates the action that handles one request with its options.
 */
public interface DecoderFactory {

    public SuspendingAction create(SourceResult request, Options options, coil.ImageLoader imageLoader);

}

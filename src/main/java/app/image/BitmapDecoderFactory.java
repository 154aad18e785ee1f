/*
 * Creates bitmap decoders that all share one semaphore, so at most maxParallelism decodes run at
 * once; with 4, a fifth waits for a permit.
 */
package app.image;

import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;
import request.Options;
import fetch.SourceResult;

public final class BitmapDecoderFactory implements DecoderFactory {
    public final ExifOrientationPolicy orientationPolicy;
    public final Semaphore parallelismLock;

    public BitmapDecoderFactory(int maxParallelism, ExifOrientationPolicy orientationPolicy) {
        this.orientationPolicy = orientationPolicy;
        // Starts with all permits free; a kotlinx Semaphore needs maxParallelism of at least 1.
        this.parallelismLock = SemaphoreKt.Semaphore(maxParallelism, 0);
    }

    @Override
    public final SuspendingAction create(SourceResult request, Options options, coil.ImageLoader imageLoader) {
        // Each decoder gets the request's source, not the request itself.
        return new BitmapDecoder(request.source, options, parallelismLock, orientationPolicy);
    }

    /**
     * Every instance equals every other, whatever its maxParallelism or orientationPolicy. hashCode
     * matches this by using the class hash.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof BitmapDecoderFactory;
    }

    @Override
    public final int hashCode() {
        return BitmapDecoderFactory.class.hashCode();
    }
}

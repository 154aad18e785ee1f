package app.image;

import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;
import request.Options;
import fetch.SourceResult;

public final class BitmapTransformFactory implements TransformFactory {
    public final ImageLoader loader;
    public final Semaphore transformation;

    public BitmapTransformFactory(int maxSize, ImageLoader loader) {
        this.loader = loader;
        this.transformation = SemaphoreKt.Semaphore(maxSize, 0);
    }

    @Override
    public final SuspendingAction create(SourceResult request, Options options, coil.ImageLoader imageLoader) {
        return new TransformedFetcher(request.source, options, transformation, loader);
    }

    /**
     * Every instance equals every other, whatever its maxSize or loader. hashCode matches this by
     * using the class hash.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof BitmapTransformFactory;
    }

    @Override
    public final int hashCode() {
        return BitmapTransformFactory.class.hashCode();
    }
}

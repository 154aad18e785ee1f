package app.image;

public final class BitmapTransformFactory implements TransformFactory {
    public final ImageLoader loader;
    public final a4.m_2 transformation;

    public BitmapTransformFactory(int maxSize, ImageLoader loader) {
        this.loader = loader;
        // Reads the static field so that its class is initialized first.
        int initialized = a4.n_2.a_2;
        this.transformation = new a4.m_2(maxSize, 0);
    }

    @Override
    public final SuspendingAction create(q.m_2 request, w.m_2 options, m.i result) {
        return new TransformedFetcher(request.a, options, transformation, loader);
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

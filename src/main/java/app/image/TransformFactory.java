package app.image;

/**
 * Creates the action that handles one request with its options.
 */
public interface TransformFactory {

    public SuspendingAction create(q.m_2 request, w.m_2 options, coil.ImageLoader imageLoader);

}

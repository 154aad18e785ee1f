package app.image;

/**
 * Creates the action that handles one request with its options.
 */
public interface DecoderFactory {

    public SuspendingAction create(q.m_2 request, w.m_2 options, m.i result);

}

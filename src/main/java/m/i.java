package m;

/**
 * The image loader a decoder factory is called for.
 */
public interface i {}

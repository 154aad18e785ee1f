package s4;

/**
 * Where an image body came from; subclasses add what they know.
 */
public abstract class m_2 {}

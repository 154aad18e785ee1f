package app.image;

/**
 * Adds no fields or methods of its own to its superclass.
 */
public final class DefaultMediaType extends s4.m_2 {}

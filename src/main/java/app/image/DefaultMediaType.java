/*
 * A Metadata subclass with no members of its own.
 */
package app.image;

public final class DefaultMediaType extends coil.decode.ImageSource.Metadata {}

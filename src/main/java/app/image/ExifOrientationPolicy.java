/*
 * Lists three EXIF handling modes, from least to most reading.
 */
package app.image;

/**
 * How a bitmap decoder treats EXIF orientation: ignore it, read it only for formats known to carry
 * it, or always read it.
 */
public enum ExifOrientationPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL
}

package size

/**
 * One side of a requested image size; size.PixelDimension extends it, so it stays open.
 */
open class Dimension

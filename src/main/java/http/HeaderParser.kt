package http

/** The header-parsing singleton that response values are read through. */
object HeaderParser

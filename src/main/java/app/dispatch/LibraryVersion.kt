package app.dispatch

/** A library's name with its version, as reported for the app's components. */
data class LibraryVersion(val libraryName: String, val version: String)

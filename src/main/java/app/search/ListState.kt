/*
 * Loading is the starting state. ListSnapshot extends the sealed class from outside its body,
 * which Kotlin allows within the same package.
 */
package app.search

/**
 * The state of a stored list (recent searches, saved locations): loading, failed, or the rows.
 */
sealed class ListState {
    object Loading : ListState()
    class Error(val message: String) : ListState()
}

/** The rows of either table; List<Nothing> so that each list's adapter takes them as its own type. */
class ListSnapshot(val items: List<Nothing>) : ListState()

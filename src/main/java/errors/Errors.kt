package errors

/** A fetch refused because requests came too often. */
open class ThrottledException(message: String?) : Exception(message)

/** An error answer from the server: the HTTP status, its message and an error code. */
class ServerException(@JvmField val httpStatusCode: Int, message: String?, @JvmField val code: Int) : Exception(message)

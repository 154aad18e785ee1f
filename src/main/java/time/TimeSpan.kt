package time

/** A length of time in milliseconds, as Java code can hold it. */
class TimeSpan(@JvmField val milliseconds: Long)

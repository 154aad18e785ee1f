package app.core2

/** Something that is told about new sessions. */
interface Subscriber

package app.core

/** Something that is told about new sessions. */
interface Subscriber

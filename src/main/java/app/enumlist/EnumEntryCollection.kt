package app.enumlist

/** Marks a list holding the entries of one enum class in ordinal order. */
interface EnumEntryCollection

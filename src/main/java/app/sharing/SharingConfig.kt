package app.sharing

/** How a shared flow is shared: its replay count. */
class SharingConfig(@JvmField val replay: Int)

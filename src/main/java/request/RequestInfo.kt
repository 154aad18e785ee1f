package request

/** The ad request a configuration is parsed for: its ad unit and format. */
class RequestInfo(@JvmField val adUnitId: String, @JvmField val format: String)

package upload

import persistence.EventStore

/** The stores an uploader works with: the events and the client metrics. */
class StoreHolder(@JvmField val eventStore: EventStore, @JvmField val metricsStore: EventStore)

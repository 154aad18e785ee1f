package app.appset

/** The app-set-id clients: the one asked first and the fallback used when it is unavailable. */
class AppSetClients(@JvmField val primaryClient: Any?, @JvmField val fallbackClient: Any?)

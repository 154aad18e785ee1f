package app.source

import app.saved.SavedLocationRepository

// The saved-location use cases ConfigViewModel is built from; each reaches the DAO through repository.

/** Fetches all saved locations. */
class PrefsSource(val repository: SavedLocationRepository)

/** Inserts a saved location. */
class CacheSource(val repository: SavedLocationRepository)

/** Deletes one saved location. */
class NetworkSource(val repository: SavedLocationRepository)

/** Deletes all saved locations. */
class StorageSource(val repository: SavedLocationRepository)

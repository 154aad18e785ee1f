package app.source

import app.saved.SavedLocationRepository

// The saved-location use cases SavedLocationViewModel is built from; each reaches the DAO through repository.

/** Fetches all saved locations. */
class FetchSavedLocationsUseCase(val repository: SavedLocationRepository)

/** Inserts a saved location. */
class AddSavedLocationUseCase(val repository: SavedLocationRepository)

/** Deletes one saved location. */
class DeleteSavedLocationUseCase(val repository: SavedLocationRepository)

/** Deletes all saved locations. */
class DeleteAllSavedLocationsUseCase(val repository: SavedLocationRepository)

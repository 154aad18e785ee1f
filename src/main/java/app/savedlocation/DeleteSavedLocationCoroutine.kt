package app.savedlocation

/**
 * Deletes by id through the repository's DAO. No other state is touched here.
 */
internal class DeleteSavedLocationCoroutine(
    private val viewModel: SavedLocationViewModel,
    private val id: String
) {
    /**
     * Deletes the saved location with the given [id].
     */
    suspend operator fun invoke() {
        val source = viewModel.deleteSavedLocation.repository
        source.database.savedLocationDao()
            .deleteSavedLocationByID(id)
    }
}

package app.search

// The recent-search use cases RecentSearchViewModel is built from; each reaches the DAO through repository.

/** Fetches all recent searches. */
class FetchRecentSearchesUseCase(val repository: RecentSearchRepository)

/** Inserts a recent search. */
class AddRecentSearchUseCase(val repository: RecentSearchRepository)

/** Deletes one recent search. */
class DeleteRecentSearchUseCase(val repository: RecentSearchRepository)

/** Deletes all recent searches. */
class DeleteAllRecentSearchesUseCase(val repository: RecentSearchRepository)

package app.alarm

import app.search.RecentSearchRepository

// The recent-search use cases RecentSearchViewModel is built from; each reaches the DAO through repository.

/** Fetches all recent searches. */
class AlarmRepository(val repository: RecentSearchRepository)

/** Inserts a recent search. */
class AlarmCache(val repository: RecentSearchRepository)

/** Deletes one recent search. */
class AlarmScheduler(val repository: RecentSearchRepository)

/** Deletes all recent searches. */
class AlarmSource(val repository: RecentSearchRepository)

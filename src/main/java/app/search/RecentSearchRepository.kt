package app.search

import app.database.RecentSearchDao

/** Holds the recent-search DAO for the four recent-search use cases. */
class RecentSearchRepository(val dao: RecentSearchDao)

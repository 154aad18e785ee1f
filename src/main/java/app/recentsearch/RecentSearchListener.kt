package app.recentsearch

typealias RecentSearchListener = app.search.RecentSearchListener

package app.listeners

typealias RecentSearchListener = app.search.RecentSearchListener

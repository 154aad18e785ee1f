package t2

typealias ListSnapshot = app.search.ListSnapshot

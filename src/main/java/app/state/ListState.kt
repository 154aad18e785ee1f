package app.state

typealias SavedLocationsState = app.search.ListState
typealias LoadingState = app.search.ListState.Loading
typealias ErrorState = app.search.ListState.Error
typealias ListSnapshot = app.search.ListSnapshot

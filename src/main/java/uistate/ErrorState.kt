package uistate

typealias ErrorState = app.search.ListState.Error

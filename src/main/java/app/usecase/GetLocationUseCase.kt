package app.usecase

typealias GetLocationUseCase = app.location.GetLocationUseCase

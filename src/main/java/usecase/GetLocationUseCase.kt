package usecase

typealias GetLocationUseCase = app.location.GetLocationUseCase

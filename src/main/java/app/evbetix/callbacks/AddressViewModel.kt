package app.evbetix.callbacks

import app.viewmodel.BaseViewModel

/** The view model the Koin module defines for this package (DefinitionFactory 18); its scope keeps the location updates running. */
class AddressViewModel : BaseViewModel()

package app.zennono

import app.viewmodel.BaseViewModel

/** The 3D map's view model as the Koin module defines it; the screen itself resolves GeocodeViewModel. */
class LocationViewModel : BaseViewModel()

package app.main

import androidx.lifecycle.ViewModel

/**
 * MainActivity's view model (ActivityViewModelFactory's default scope). The main screen keeps no
 * state in it.
 */
class AppViewModel : ViewModel()

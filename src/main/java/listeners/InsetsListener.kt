package listeners

/** The system-bar insets padder: FunctionDispatcher's OnApplyWindowInsetsListener (any code pads the view). */
typealias InsetsListener = app.savedlocation.FunctionDispatcher

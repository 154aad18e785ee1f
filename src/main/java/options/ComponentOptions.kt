package options

/** Default settings a component is built with. */
class ComponentOptions

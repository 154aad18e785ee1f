package extras

/** Optional add-ons handed to a component. */
class ComponentExtras

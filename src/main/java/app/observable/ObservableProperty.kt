package app.observable

import app.reflect.PropertyRef

abstract class ObservableProperty(initialValue: Any?) : ValueProperty {
    private var value: Any? = initialValue


    override fun getValue(thisRef: Any?, property: PropertyRef) = value


    override fun setValue(thisRef: Any?, property: PropertyRef, value: Any?) {
        val oldValue = this.value
        // If beforeChange returns false, the stored value stays as it was and afterChange is not
        // called.
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }


    /**
     * Defaults to accepting every write.
     */
    open fun beforeChange(property: PropertyRef, oldValue: Any?, newValue: Any?) = true


    abstract fun afterChange(property: PropertyRef, oldValue: Any?, newValue: Any?)


    override fun toString(): String = "ObservableProperty(value=$value)"
}

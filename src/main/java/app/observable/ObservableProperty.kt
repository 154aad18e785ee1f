/*
 * Backs a delegated property with one stored value of any type. Reads return it as is, and each
 * write goes through setValue, where beforeChange can veto it.
 */
package app.observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty(initialValue: Any?) : ReadWriteProperty<Any?, Any?> {
    private var value: Any? = initialValue


    override fun getValue(thisRef: Any?, property: KProperty<*>) = value


    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        // A false result keeps the old value and skips afterChange, which only runs once the new
        // value is stored.
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }


    open fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) = true


    abstract fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?)


    override fun toString(): String = "ObservableProperty(value=$value)"
}

package delegate

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : PropertyDelegate<Any?, V> {
    private var value: V = initialValue
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false veto keeps the stored value and skips onChanged.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        // onChanged runs after the store, so getValue called inside it already returns the new
        // value.
        onChanged(property, oldValue, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    protected open fun onChanged(property: KProperty<*>, oldValue: V, newValue: V) {}
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }
}

package delegate

import kotlin.reflect.KProperty

/**
 * Implementers can serve as a `by` delegate for a mutable property of type V declared on a
 * receiver of type T.
 */
interface PropertyDelegate<T, V> {

    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)

    operator fun getValue(thisRef: T, property: KProperty<*>): V
}

package app.util

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

/**
 * Returns the union of both collections without duplicates.
 *
 * Returns [first] unchanged when [collection] is empty and [collection] when [first] is null.
 * A [LinkedHashSet] passed as [first] is filled in place.
 */
internal fun <T> union(
    first: Collection<T>?,
    collection: Collection<T>
): Collection<T>? {
    // Empty collection returns first as is, including null.
    if (collection.isEmpty()) return first
    if (first == null) return collection
    // Mutates the caller's set in place; other types are copied into a new set.
    if (first is LinkedHashSet<T>) {
        first.addAll(collection)
        return first
    }
    val set = LinkedHashSet(first)
    set.addAll(collection)
    return set
}

/**
 * Drops nulls and the shared Empty scope, compared by identity, keeping input order.
 */
fun filterScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
    val mutableSet = SmartList<MemberScope>()
    for (scope in scopes) {
        if (scope != null && scope !== MemberScope.Empty) {
            mutableSet.add(scope)
        }
    }
    return mutableSet
}

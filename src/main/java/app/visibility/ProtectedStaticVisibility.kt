package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * Overrides only getInternalDisplayName and normalize; comparison comes unchanged from Visibility.
 */
object ProtectedStaticVisibility : Visibility(
    "protected_static",
    true
) {
    override fun getInternalDisplayName(): String = "protected/*protected static*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE
}

package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * Visibility for members that are both protected and visible within the package.
 */
object ProtectedAndPackageVisibility : Visibility(
    "protected_and_package",
    true
) {
    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    override fun compareTo(visibility: Visibility): Int? =
        when {
            // Uses equality here, where PackageVisibility uses identity.
            this == visibility -> 0
            // Checked before Visibilities.isPrivate, so this value yields null even if that test would accept
            // it.
            visibility === Visibilities.Internal.INSTANCE -> null
            Visibilities.INSTANCE.isPrivate(visibility) -> 1
            else -> -1
        }
}

package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility(
    "package",
    false
) {
    override fun getInternalDisplayName(): String = "public/*package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    /**
     * Returns 0 for this same object, 1 when Visibilities.isPrivate accepts the argument, otherwise -1. It never
     * returns null.
     */
    override fun compareTo(visibility: Visibility): Int? = when {
        this === visibility -> 0
        Visibilities.INSTANCE.isPrivate(visibility) -> 1
        else -> -1
    }
}

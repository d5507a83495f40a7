package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.a1_2
import kotlin.reflect.jvm.internal.impl.descriptors.b1_2

/**
 * Visibility for members that are both protected and visible within the package.
 */
object ProtectedAndPackageVisibility : b1_2(
    "protected_and_package",
    true
) {
    override fun b(): String = "protected/*protected and package*/"

    override fun d(): b1_2 = a1_2.g_2.c

    override fun a(visibility: b1_2): Int? =
        when {
            // Uses equality here, where PackageVisibility uses identity.
            this == visibility -> 0
            // Checked before a1_2.a.b, so this value yields null even if that test would accept
            // it.
            visibility === a1_2.b_2.c -> null
            a1_2.a.b(visibility) -> 1
            else -> -1
        }
}

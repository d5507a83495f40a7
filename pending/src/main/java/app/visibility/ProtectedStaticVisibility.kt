package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.a1_2
import kotlin.reflect.jvm.internal.impl.descriptors.b1_2

/**
 * Overrides only b and d; comparison comes unchanged from b1_2.
 */
object ProtectedStaticVisibility : b1_2(
    "protected_static",
    true
) {
    override fun b(): String = "protected/*protected static*/"

    override fun d(): b1_2 = a1_2.g_2.c
}

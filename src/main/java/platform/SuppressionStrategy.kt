/*
 * Subclasses override addSuppressed to attach exceptions another way.
 */
package platform

/** How an exception is attached to another as suppressed; the plain strategy looks the method up at run time. */
open class SuppressionStrategy {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If Throwable has no such public method, firstOrNull yields null and the call is skipped.
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }
}

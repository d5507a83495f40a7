@file:JvmName("CoroutineStarter")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * The failure goes to the completion and is still rethrown, so the caller sees it as well.
 */
private fun resumeWithException(continuation: Continuation<*>, e: Throwable) {
    continuation.resumeWith(Result.failure(e))
    throw e
}

/**
 * A throw while dispatching the continuation is reported to completion, not to the continuation
 * itself.
 */
fun resumeCancellably(continuation: Continuation<Unit>, completion: Continuation<*>) =
    try {
        continuation.intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }

@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(
    completion: Continuation<T>
) = try {
    // Interception sends the first step through the context's interceptor instead of running it
    // inline on the caller.
    createCoroutineUnintercepted(completion)
        .intercepted()
        .resumeCancellableWith(Result.success(Unit))
} catch (e: Throwable) {
    resumeWithException(completion, e)
}

fun <R, T> (suspend R.() -> T).startCoroutineWithCancel(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) = try {
    // onCancellation is passed to resumeCancellableWith; null means no hook.
    createCoroutineUnintercepted(receiver, completion)
        .intercepted()
        .resumeCancellableWith(
            Result.success(Unit),
            onCancellation
        )
} catch (e: Throwable) {
    resumeWithException(completion, e)
}

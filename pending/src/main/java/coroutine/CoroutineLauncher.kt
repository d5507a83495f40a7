@file:JvmName("CoroutineLauncher")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs the block on the calling thread up to its first suspension, with the completion's
 * thread-context elements installed meanwhile.
 */
fun <T> (suspend () -> T).startUndispatchedCoroutine(completion: Continuation<T>) {
    val probedCompletion = probeCoroutineCreated(completion)
    val any = try {
        val context = completion.context
        // The returned previous state is restored in finally, so the thread's values come back
        // even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(probedCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw is delivered to the completion, never to this function's caller.
        probedCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the completion will be resumed later; any other value is the
    // finished result.
    if (any !== COROUTINE_SUSPENDED) {
        probedCompletion.resumeWith(Result.success(any as T))
    }
}

fun <R, T> (suspend R.() -> T).startUndispatchedCoroutineWith(
    receiver: R,
    completion: Continuation<T>
) {
    val probedCompletion = probeCoroutineCreated(completion)
    val any = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, probedCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        probedCompletion.resumeWith(Result.failure(e))
        return
    }
    if (any !== COROUTINE_SUSPENDED) {
        probedCompletion.resumeWith(Result.success(any as T))
    }
}

/**
 * Like startUndispatchedCoroutine, but leaves the thread context untouched.
 */
fun <T> (suspend () -> T).startCoroutineDirect(completion: Continuation<T>) {
    val probedCompletion = probeCoroutineCreated(completion)
    val any = try {
        startCoroutineUninterceptedOrReturn(probedCompletion)
    } catch (e: Throwable) {
        probedCompletion.resumeWith(Result.failure(e))
        return
    }
    if (any !== COROUTINE_SUSPENDED) {
        probedCompletion.resumeWith(Result.success(any as T))
    }
}

fun <R, T> (suspend R.() -> T).startCoroutineDirectWith(
    receiver: R,
    completion: Continuation<T>
) {
    val probedCompletion = probeCoroutineCreated(completion)
    val any = try {
        startCoroutineUninterceptedOrReturn(receiver, probedCompletion)
    } catch (e: Throwable) {
        probedCompletion.resumeWith(Result.failure(e))
        return
    }
    if (any !== COROUTINE_SUSPENDED) {
        probedCompletion.resumeWith(Result.success(any as T))
    }
}

/**
 * Returns COROUTINE_SUSPENDED or the unboxed final state. A throwing block becomes a
 * CompletedExceptionally result, so the scope still completes through makeCompletingOnce.
 */
internal fun <T, R> ScopeCoroutine<T>.executeAndAwait(
    receiver: R, block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // A suspended block completes this scope later through its own continuation.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = this.makeCompletingOnce(result)
    when {
        // The block finished but children are still running, so the caller is resumed once they
        // complete.
        state === COMPLETING_WAITING_CHILDREN -> {
            return COROUTINE_SUSPENDED
        }
        state is CompletedExceptionally -> {
            // A failure from the block or a child is thrown straight to the caller.
            throw state.cause
        }
        else -> {
            return unboxState(state)
        }
    }
}

/**
 * Same as executeAndAwait except for how this scope's own timeout is handled.
 */
internal fun <T, R> ScopeCoroutine<T>.executeAndAwaitTimeout(
    receiver: R, block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = this.makeCompletingOnce(result)
    when {
        state === COMPLETING_WAITING_CHILDREN -> {
            return COROUTINE_SUSPENDED
        }
        state is CompletedExceptionally -> {
            val cause = state.cause
            // A timeout raised by this very coroutine yields the block's own result
            if (cause is TimeoutCancellationException && cause.coroutine === this) {
                // If the block itself failed, its own exception takes precedence over the timeout.
                if (result is CompletedExceptionally) {
                    throw result.cause
                } else return result
            } else {
                throw cause
            }
        }
        else -> {
            return unboxState(state)
        }
    }
}

package com.naver.linewebtoon.mvvmbase.extension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Executes multiple suspend functions in parallel and collects all results.
 *
 * @param params The first suspend operation.
 * @param params2 The second suspend operation.
 * @param block1 Callback function that receives results from both tasks when they are complete.
 */
suspend fun <S, H> asyncResult(
    params: suspend () -> S?,
    params2: suspend () -> H?,
    block1: (S?, H?) -> Unit = { _, _ -> }
) {
    // coroutineScope waits for every async child; if any task throws, the scope cancels the others
    // and the exception is rethrown to the caller, so block never runs with a partial set of
    // results.
    coroutineScope {
        // async starts eagerly, so task1 and task2 run concurrently on the IO pool; total time is
        // roughly the slowest task, e.g. 300 ms and 500 ms finish in about 500 ms.
        val task1 = async(Dispatchers.IO) { params() }
        val task2 = async(Dispatchers.IO) { params2() }
        // Awaiting in argument order does not serialize the work, since both tasks were started
        // above and are already running; block is called on the caller's dispatcher, not on IO.
        block1(task1.await(), task2.await())
    }
}

/**
 * Executes three suspend functions in parallel and collects all results.
 *
 * @param params3 The third suspend operation.
 */
suspend fun <S, H, E> asyncResult(
    params: suspend () -> S?,
    params2: suspend () -> H?,
    params3: suspend () -> E?,
    block: (S?, H?, E?) -> Unit = { _, _, _ -> }
) {
    coroutineScope {
        val task1 = async(Dispatchers.IO) { params() }
        val task2 = async(Dispatchers.IO) { params2() }
        val task3 = async(Dispatchers.IO) { params3() }

        // A null argument can mean either that the operation returned null or that its type is
        // nullable; failures never arrive here as null.
        block(task1.await(), task2.await(), task3.await())
    }
}

/**
 * Executes four suspend functions in parallel and collects all results.
 *
 * @param params4 The fourth suspend operation.
 */
suspend fun <S, H, I, T> asyncResult(
    params: suspend () -> S?,
    params2: suspend () -> H?,
    params3: suspend () -> I?,
    params4: suspend () -> T?,
    block: (S?, H?, I?, T?) -> Unit = { _, _, _, _ -> }
) {
    coroutineScope {
        val task1 = async(Dispatchers.IO) { params() }
        val task2 = async(Dispatchers.IO) { params2() }
        val task3 = async(Dispatchers.IO) { params3() }
        val task4 = async(Dispatchers.IO) { params4() }

        block(task1.await(), task2.await(), task3.await(), task4.await())
    }
}

/**
 * Executes five suspend functions in parallel and collects all results.
 *
 * @param params5 The fifth suspend operation.
 */
suspend fun <S, H, I, T, R> asyncResult(
    params: suspend () -> S?,
    params2: suspend () -> H?,
    params3: suspend () -> I?,
    params4: suspend () -> T?,
    params5: suspend () -> R?,
    block: (S?, H?, I?, T?, R?) -> Unit = { _, _, _, _, _ -> }
) {
    coroutineScope {
        val task1 = async(Dispatchers.IO) { params() }
        val task2 = async(Dispatchers.IO) { params2() }
        val task3 = async(Dispatchers.IO) { params3() }
        val task4 = async(Dispatchers.IO) { params4() }
        val task5 = async(Dispatchers.IO) { params5() }

        block(
            task1.await(),
            task2.await(),
            task3.await(),
            task4.await(),
            task5.await()
        )
    }
}

package app.threading;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ThreadBoundExchanger<V> extends Exchanger<V> {
    /**
     * Captures the thread that constructed the instance. When created through a ThreadLocal this
     * is the thread that will call exchange.
     */
    private final long ownerThreadId = Thread.currentThread().getId();
    private final String ownerThreadName = Thread.currentThread().getName();

    /**
     * must call {@link #exchange(Object)} in the same thread
     */
    @Override
    public V exchange(V x) throws InterruptedException {
        final long threadId = Thread.currentThread().getId();
        if (threadId != ownerThreadId) {
            // The message shows the caller's id but the owner's name.
            throw new RuntimeException("you must call" + " exchange in the thread id:" + threadId + " thread name:" + ownerThreadName);
        }

        return super.exchange(x);
    }

    /**
     * must call {@link #exchange(Object)}  in the same thread
     */
    @Override
    public V exchange(V x, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        final long threadId = Thread.currentThread().getId();
        if (threadId != ownerThreadId) {
            throw new RuntimeException("you must call" + " exchange in the thread id:" + threadId + " thread name:" + ownerThreadName);
        }

        return super.exchange(x, timeout, unit);
    }

    /**
     * Skips the owner check so the looper thread can act as the other party of the exchange.
     */
    V exchangeNow(V x) throws InterruptedException {
        return super.exchange(x);
    }

    V exchangeNowWithTimeout(V x, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return super.exchange(x, timeout, unit);
    }
}

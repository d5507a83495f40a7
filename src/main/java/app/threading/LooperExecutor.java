package app.threading;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Exchanger;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class LooperExecutor implements Executor {

    private final static String TAG = LooperExecutor.class.getSimpleName();
    /**
     * Placeholder the caller hands over; only the looper's value matters.
     */
    private final static Object EXCHANGE_TOKEN = new Object();

    /**
     * One exchanger per calling thread, so concurrent callers on different threads never pair with
     * each other's results.
     */
    private final static ThreadLocal<Exchanger<Object>> exchangerHolder = new ThreadLocal<Exchanger<Object>>() {
        @Override
        protected Exchanger<Object> initialValue() {
            return new ThreadBoundExchanger<>();
        }
    };

    private final Handler handler;
    private final Looper looper;

    /**
     * Only the looper side uses this fixed limit, whatever timeout the caller passed.
     */
    private long timeoutMillis = 5000;

    /**
     * Shared by every same-thread call on this executor.
     */
    private final SingleValueExchanger<Object> resultExchanger = new SingleValueExchanger<>();

    // new executor by looper
    public LooperExecutor() {
        // get current looper by current thread
        this(requireNonNullLooper(Looper.myLooper()));
    }

    public static LooperExecutor newThreadExecutor(String name, int priority) {
        HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        Looper looper = thread.getLooper();
        return new LooperExecutor(looper);
    }

    // new executor by looper
    public LooperExecutor(Looper looper) {
        requireNonNullLooper(looper);

        this.looper = looper;
        this.handler = new Handler(looper);
    }

    public static LooperExecutor newNamedExecutor(String threadName) {
        return newThreadExecutor(threadName, 0);
    }

    private static <T> T requireNonNullLooper(T looper) {
        Objects.requireNonNull(looper);

        return looper;
    }

    public Looper getLooper() {
        return this.looper;
    }

    /**
     * execute task asynchronous
     *
     * @param task to execute
     */
    @Override
    public void execute(Runnable task) {
        post(task);
    }

    /**
     * A negative timeout waits indefinitely. On interrupt the result is null.
     */
    public <T> T call(Callable<T> callable, long timeoutMillis) throws TimeoutException {
        Exchanger<T> exchanger = postCallable(callable);

        try {
            // The unchecked cast works through erasure; the token is never read as T.
            if (timeoutMillis < 0) {
                return exchanger.exchange((T) EXCHANGE_TOKEN);
            } else {
                return exchanger.exchange(((T) EXCHANGE_TOKEN), timeoutMillis, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException ignore) {
            ignore.printStackTrace();
        }

        return null;
    }

    /**
     * With -1 no TimeoutException should occur, so the UnknownError path is not expected to run.
     */
    public <T> T call(Callable<T> callable) {
        try {
            return this.call(callable, -1);
        } catch (TimeoutException ignore) {
            ignore.printStackTrace();

        }
        throw new UnknownError("UnknownError exchange error ");
    }

    public <T> Exchanger<T> postCallable(Callable<T> callable) {
        try {

            // Already on the looper, so the callable runs inline. Posting and then waiting would
            // deadlock this thread.
            if (Looper.myLooper() == getLooper()) {
                T x = null;

                try {
                    x = callable.call();
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // A thrown callable gives a null result instead of propagating.
                resultExchanger.setValue(x);
                return (Exchanger<T>) resultExchanger;
            }

            ThreadBoundExchanger<T> exchanger = new ThreadBoundExchanger<>();

            // post to current looper thread handler
            handler.post(new Runnable() {
                @Override
                public void run() {
                    T value = null;

                    try {
                        value = callable.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        if (timeoutMillis < 0) {
                            exchanger.exchangeNow(value);
                        } else {
                            // If the caller has already timed out, this side times out too after 5
                            // s instead of blocking the looper forever.
                            exchanger.exchangeNowWithTimeout(value, timeoutMillis, TimeUnit.MILLISECONDS);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            return exchanger;
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new UnknownError("UnknownError exchange error ");
    }

    /**
     * using looper to execute task synchronous, waiting without timeout
     *
     * @param task to execute
     */
    public void executeSync(Runnable task) {
        executeSyncWithTimeout(task, -1);
    }

    // put task to task queue
    public void post(Runnable task) {
        this.postWithDelay(task, 0);
    }

    /**
     * Unlike post(), this runs synchronously when the caller is already on the looper thread.
     */
    public void runNowOrPost(Runnable task) {
        // execute immediately
        if (Looper.myLooper() == getLooper()) {
            task.run();
        } else {
            // execute async
            post(task);
        }
    }

    public void postWithDelay(Runnable task, long delayMillis) {
        // post without delay
        if (delayMillis <= 0) {
            handler.post(task);
        } else {
            // execute by delay
            handler.postDelayed(task, delayMillis);
        }

    }

    /**
     * The parameter is a wait timeout, not a delay; 0 or less waits without limit. If it times
     * out, the task still runs later.
     */
    public void executeSyncWithTimeout(Runnable task, long delayMillis) {
        if (Looper.myLooper() == getLooper()) {
            task.run();
        } else {
            WaitableRunnable waiter = new WaitableRunnable(task);
            waiter.postAndWait(handler, delayMillis);
        }
    }

}

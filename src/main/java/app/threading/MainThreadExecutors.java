package app.threading;

import android.os.Looper;

/**
 * 主线程 LooperExecutor 单例
 */
public final class MainThreadExecutors {
    private volatile static LooperExecutor mainExecutor;

    /**
     * Double-checked locking; volatile makes the fully constructed executor visible to other
     * threads.
     */
    public static LooperExecutor getInstance() {
        if (mainExecutor == null) {
            synchronized (MainThreadExecutors.class) {
                if (mainExecutor == null) {
                    mainExecutor = new LooperExecutor(Looper.getMainLooper());
                }
            }
        }

        return mainExecutor;
    }

}
